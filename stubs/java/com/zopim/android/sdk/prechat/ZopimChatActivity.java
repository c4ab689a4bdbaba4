package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

/**
 * Stand-in for the Zopim chat SDK's chat screen (see ZopimChat): with no chat service to reach,
 * it only shows who the chat would be opened for.
 */
public class ZopimChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        TextView text = new TextView(this);
        text.setText("Chat: " + (visitor != null ? visitor.name : ""));
        setContentView(text);
    }
}
