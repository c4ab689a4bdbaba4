/*
 * Shows the apps store screen by inflating its layout. When the activity is created, it fetches
 * AppsStoreViewModel from a provider scoped to this fragment. That provider creates the model once
 * and hands back the same instance on later calls while the fragment's store lives.
 */
package com.pelmerio.mdm.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.pelmerio.mdm.mkadosh.R;

import app.mdm.core.ui.viewmodel.AppsStoreViewModel;

import java.util.HashMap;

public final class DashboardFragmentAppsStore extends Fragment {
    public HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModel viewModel = ViewModelProviders.of(this).get(AppsStoreViewModel.class);
        AppsStoreViewModel myModel = (AppsStoreViewModel)viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; the container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.fragment_dashboard_apps_store, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        // Clears the map only when it has been set.
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }
}
