/*
 * Shows the app-manager and language settings screen. It reads five stored preferences through
 * Helper and mirrors them into four radio groups and one checkbox. Changes go back to storage
 * through shared singleton listeners. The binding is inflated in onAttach, which runs before
 * onCreateView, so the views exist both for the first refresh and for the root that onCreateView
 * returns. onResume repeats the refresh so the screen matches the stored values each time it
 * returns to the foreground.
 */
package com.pelmerio.mdm.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.backoffice.Helper;
import app.dashboard.FragmentApplicationSettingsBinding;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationSettings extends Fragment {
    /**
     * Assigned in onAttach and read by refreshRadioStates and onCreateView, so both of those
     * depend on onAttach having run first.
     */
    public FragmentApplicationSettingsBinding binding;
    public HashMap viewCache;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Inflating here rather than in onCreateView lets the refresh below set the views' states
        // before the fragment has been asked for its view.
        FragmentApplicationSettingsBinding inflated = FragmentApplicationSettingsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "FragmentApplicationSetti…g.inflate(layoutInflater)");
        binding = inflated;
        this.refreshRadioStates();
    }

    /**
     * Each radio group's listener is attached only after its initial check is set, so the first
     * call stores nothing back. On a repeat call from onResume, the listeners from the earlier
     * call are still attached. A setChecked that changes the selection then passes through them
     * and stores the value just read.
     */
    public final void refreshRadioStates() {
        // Each getter builds its own Helper instance; the values are read once, before any view is
        // touched.
        int visVal = (new Helper()).getAppManagerVisibleApps();
        int orderByVal = (new Helper()).getAppManagerOrderBy();
        int displayOrderByValue = (new Helper()).getAppManagerOrderByDisplay();
        boolean isHidePress = (new Helper()).getShowHiddenServices();
        int languageVal = (new Helper()).getLanguageSelected();
        // 0 = system, 1 = English, 2 = Hebrew, 3 = French
        if (languageVal == 0) {
            binding.langSystem.setChecked(true);
        } else {
            if (languageVal == 1) {
                binding.langEn.setChecked(true);
            } else {
                if (languageVal == 2) {
                    binding.langIw.setChecked(true);
                } else {
                    if (languageVal == 3) {
                        binding.langFr.setChecked(true);
                    }
                }
            }
        }

        binding.rgLanguage.setOnCheckedChangeListener(LanguageCheckListener.INSTANCE);
        // 0 = all apps, 1 = system apps, 2 = user apps
        if (visVal == 0) {
            binding.cbVisibleAllApps.setChecked(true);
        } else {
            if (visVal == 1) {
                binding.cbVisibleSystemApps.setChecked(true);
            } else {
                if (visVal == 2) {
                    binding.cbVisibleUserApps.setChecked(true);
                }
            }
        }

        binding.rgVisibleApps.setOnCheckedChangeListener(VisibleAppsListener.INSTANCE);
        // 0 selects ordering by app name and 1 by package name; any other value leaves the group
        // unchanged.
        if (orderByVal == 0) {
            binding.cbOrderbyAppName.setChecked(true);
        } else if (orderByVal == 1) {
            binding.cbOrderbyPackageName.setChecked(true);
        }

        binding.rgOrderBy.setOnCheckedChangeListener(OrderByListener.INSTANCE);
        // 0 means ascending and 1 descending; other values check neither button.
        if (displayOrderByValue == 0) {
            binding.cbDisplayAscending.setChecked(true);
        } else if (displayOrderByValue == 1) {
            binding.cbDisplayDescending.setChecked(true);
        }

        binding.rgDisplayOrder.setOnCheckedChangeListener(DisplayOrderListener.INSTANCE);
        // The checkbox takes the stored boolean before its listener is set. On a repeat call, a
        // changed state is written back through the listener already attached.
        binding.cbShowHiddenServices.setChecked(isHidePress);
        binding.cbShowHiddenServices.setOnCheckedChangeListener(SystemAppsToggleListener.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads storage so values changed while the fragment was paused show up.
        this.refreshRadioStates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the view tree inflated in onAttach; the supplied inflater and container are not
        // used to build it.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache when the view is torn down.
        this.clearFindViewCache();
    }

    public void clearFindViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }
}
