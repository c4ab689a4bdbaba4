package com.pelmerio.mdm.ui.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DashboardFragmentAccountActions$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }


    public DashboardFragmentAccountActions$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
