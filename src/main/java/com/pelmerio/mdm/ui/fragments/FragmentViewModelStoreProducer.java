/*
 * Supplies a ViewModelStore on demand. It asks the wrapped producer for its owner on every invoke
 * and returns that owner's store, so the lookup is deferred until the view model lazy first needs
 * it.
 */
package com.pelmerio.mdm.ui.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProducer extends Lambda<ViewModelStore> implements
        Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public FragmentViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer must return a ViewModelStoreOwner or the cast throws ClassCastException; a
        // Fragment qualifies.
        return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    }
}
