package com.pelmerio.mdm.ui.fragments

import android.view.View
import android.widget.Button

// Custom listener for displaying coming soon message for support
class ComingSoonListener(private val button: Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The label is rewritten only when it differs, so repeat clicks change nothing.
        if (button.text.toString() != "Coming soon") button.text = "Coming soon"
    }
}
