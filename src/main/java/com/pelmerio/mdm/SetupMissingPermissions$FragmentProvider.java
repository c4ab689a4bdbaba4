package com.pelmerio.mdm;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetupMissingPermissions$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment $this_viewModels;

   public SetupMissingPermissions$FragmentProvider(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$this_viewModels;
   }

}
