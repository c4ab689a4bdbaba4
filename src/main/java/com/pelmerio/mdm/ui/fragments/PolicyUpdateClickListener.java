package com.pelmerio.mdm.ui.fragments;

import android.view.View;

import app.backoffice.EventBus;
import app.backoffice.ReturnPolicyNotification;

import kotlin.concurrent.ThreadsKt;

public final class PolicyUpdateClickListener implements View.OnClickListener {
    public static final PolicyUpdateClickListener instance = new PolicyUpdateClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.INSTANCE.post(new ReturnPolicyNotification(true));
        ThreadsKt.thread(true, false, null, null, -1, ManualPolicyUpdateAction.instance);
    }
}
