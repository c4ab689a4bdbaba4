package com.pelmerio.mdm.ui.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.pelmerio.mdm.mkadosh.R

/** Tells the user that setup needs a network connection. */
class NoInternet : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.no_internet) })
    }
}
