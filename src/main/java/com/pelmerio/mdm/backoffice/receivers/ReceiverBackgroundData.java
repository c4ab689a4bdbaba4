/*
 * Broadcast receiver whose onReceive has an empty body, so any broadcast delivered to it is
 * accepted and dropped.
 */
package com.pelmerio.mdm.backoffice.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverBackgroundData extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
