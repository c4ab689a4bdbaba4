package com.pelmerio.mdm.ui.fragments;

import android.view.View;

import app.backoffice.EventBus;
import app.backoffice.ReturnPolicyNotification;

import k.v.a;

public final class DashboardFragmentAccountActions$PolicyUpdateClickListener implements View.OnClickListener {
    public static final DashboardFragmentAccountActions$PolicyUpdateClickListener instance = new DashboardFragmentAccountActions$PolicyUpdateClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.INSTANCE.post(new ReturnPolicyNotification(true));
        a.b(true, false, null, null, 0, DashboardFragmentAccountActions$PolicyUpdateClickListener$ManualPolicyUpdateAction.instance, 30, null);
    }
}
