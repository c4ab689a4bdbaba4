/*
 * A zero-argument function that returns the fragment it was built with. DashboardFragmentAbout
 * passes it to FragmentViewModelStoreProducer so its view model is scoped to that fragment.
 */
package com.pelmerio.mdm.ui.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements
        Function0<Fragment> {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        // The 0 passed to Lambda is the function's arity.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
