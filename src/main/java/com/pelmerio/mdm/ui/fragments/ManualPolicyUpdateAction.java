package com.pelmerio.mdm.ui.fragments;

import app.backoffice.Helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManualPolicyUpdateAction extends Lambda implements Function0 {
    public static final ManualPolicyUpdateAction instance = new ManualPolicyUpdateAction();

    public final void requestManualPolicyUpdate() {
        (new Helper()).updateAndApplyPolicy("manualpolicyupdate");
    }


    public ManualPolicyUpdateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.requestManualPolicyUpdate();
        return Unit.INSTANCE;
    }
}
