package com.pelmerio.mdm.ui.fragments

import android.content.Intent
import android.view.View
import android.widget.Button
import com.zopim.android.sdk.prechat.ZopimChatActivity

// Custom listener for launching the chat activity upon click
class ChatLauncherListener(private val button : Button, private val support: DashboardFragmentSupport) : View.OnClickListener {
    /**
     * Starts the chat screen through the fragment, using the button's context to build the intent.
     */
    override fun onClick(v: View?) {
        support.startActivity(Intent(button.context, ZopimChatActivity::class.java))
    }
}
