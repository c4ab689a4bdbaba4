package com.pelmerio.mdm.ui.fragments;

import android.view.View;

import app.backoffice.EventBus;
import app.backoffice.ReturnPolicyNotification;

import kotlin.concurrent.ThreadsKt;

public final class DashboardFragmentAccountActions$PolicyUpdateClickListener implements View.OnClickListener {
    public static final DashboardFragmentAccountActions$PolicyUpdateClickListener instance = new DashboardFragmentAccountActions$PolicyUpdateClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.INSTANCE.post(new ReturnPolicyNotification(true));
        ThreadsKt.thread(true, false, null, null, -1, DashboardFragmentAccountActions$PolicyUpdateClickListener$ManualPolicyUpdateAction.instance);
    }
}
