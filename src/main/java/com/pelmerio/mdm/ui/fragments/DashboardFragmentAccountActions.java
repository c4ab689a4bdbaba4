/*
 * Shows the dashboard's account actions: a credentials button whose text and click behaviour
 * depend on Helper's credential state, a policy-management section shown only when credentials are
 * registered, and a coming-soon button. The view binding is inflated in onAttach, before
 * onCreateView returns its root. setupViews rebuilds texts, visibility and listeners. It runs once
 * when the view is created and again on every change of the view model's policy list, which
 * onResume subscribes to.
 */
package com.pelmerio.mdm.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.backoffice.EventBus;
import app.backoffice.Helper;
import app.backoffice.AppLogger;
import app.backoffice.ReturnHideCredentialsResult;
import app.mdm.core.dashboard.DashboardAccountActionsBinding;
import app.data.model.PolicyConfig;
import app.ui.viewmodel.DashboardViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.pelmerio.mdm.db.AppDatabase;
import com.pelmerio.mdm.mkadosh.R;

import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DashboardFragmentAccountActions extends Fragment {
    public HashMap viewCache;
    /**
     * Set in onAttach, so onCreateView and setupViews can read it; it holds the layout for as long
     * as the fragment stays attached.
     */
    public DashboardAccountActionsBinding binding;
    /**
     * DashboardViewModel is created on the first getViewModel call, not at construction, and kept
     * in the store that FragmentViewModelStoreProducer supplies for this fragment.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new FragmentViewModelStoreProducer(new FragmentOwnerProducer(this)), null);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the binding already set by onAttach, which the fragment lifecycle runs before
        // onCreateView.
        this.setupViews();
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts true on each resume; the help and uninstall screens post false, so whichever of
        // these screens resumed last decides the posted value.
        EventBus.INSTANCE.post(new ReturnHideCredentialsResult(true));
        // removeObservers drops only observers registered with this fragment itself as their
        // owner.
        if(this.getViewModel().getPolicies().hasObservers()) {
            this.getViewModel().getPolicies().removeObservers(this);
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed. Each
        // emitted policy list reruns setupViews; the list contents are not read.
        this.getViewModel().getPolicies().observe(this.getViewLifecycleOwner(), new Observer<List<PolicyConfig>>() {
            @Override
            public void onChanged(List<PolicyConfig> policies) {
                DashboardFragmentAccountActions.this.setupViews();
            }
        });
    }

    public final void setupViews() {
        // Picks the button text: not registered gives login; registered with change allowed gives
        // change_credentials; registered without it gives verify_credentials.
        if(!(new Helper()).isCredentialsRegistered()) {
            try {
                Button credentialsButton = this.binding.buttonToChangeCredentials;
                credentialsButton.setText(this.getString(R.string.login));
            } catch (Exception exception) {
                AppLogger logger = AppLogger.INSTANCE;
                logger.error(logger.callerTag(), "Error while setting text to button");
            }
        } else {
            try {
                Boolean defaultCredentials = (new Helper()).isChangeCredentialsAllowed();
                // checkNotNull throws on a null answer, and the catch below turns that into
                // keeping the current text.
                Intrinsics.checkNotNull(defaultCredentials);
                if(defaultCredentials) {
                    Button changeButton = this.binding.buttonToChangeCredentials;
                    changeButton.setText(this.getString(R.string.change_credentials));
                } else {
                    Button verifyButton = this.binding.buttonToChangeCredentials;
                    verifyButton.setText(this.getString(R.string.verify_credentials));
                }
            } catch (Exception exception) {
                // The button keeps its current text
            }
        }

        // Replaces any earlier listener, so rerunning setupViews still leaves only one. The click
        // branches only on isChangeCredentialsAllowed, not on whether credentials are registered.
        this.binding.buttonToChangeCredentials.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Boolean defaultCredentials = (new Helper()).isChangeCredentialsAllowed();
                Intrinsics.checkNotNull(defaultCredentials);
                // Allowed: move to the filtering login screen. Otherwise show an indefinite
                // verifying message and check the stored username and password through Helper,
                // passing true.
                if(defaultCredentials) {
                    NavHostFragment.findNavController(DashboardFragmentAccountActions.this).navigate(R.id.action_dashboardFragmentAccountActions_to_filtering_login);
                } else {
                    Helper dialogHelper = new Helper();
                    FragmentActivity activity = DashboardFragmentAccountActions.this.requireActivity();
                    dialogHelper.showStyledDialog(activity, "Please wait! Verifying credentials...", Snackbar.LENGTH_INDEFINITE, R.color.colorPrimary, R.color.colorTextWhite);
                    Helper credentialsHelper = new Helper();
                    // Reads the stored user once for each field; both fields must be non-null or
                    // checkNotNull throws.
                    String username = AppDatabase.companion.getCredentialsDao().getUser().getUsername();
                    Intrinsics.checkNotNull(username);
                    String password = AppDatabase.companion.getCredentialsDao().getUser().getPassword();
                    Intrinsics.checkNotNull(password);
                    credentialsHelper.checkCredentials(username, password, true);
                }
            }
        });
        // The manage-policy section and its update listener are set up only when credentials are
        // registered.
        if(!(new Helper()).isCredentialsRegistered()) {
            ViewGroup hiddenLayout = this.binding.layoutFilteringManagePolicy;
            hiddenLayout.setVisibility(View.GONE);
        } else {
            ViewGroup shownLayout = this.binding.layoutFilteringManagePolicy;
            shownLayout.setVisibility(View.VISIBLE);
            this.binding.policyUpdateButton.setOnClickListener(PolicyUpdateClickListener.instance);
        }

        // The coming-soon listener is set on every run, whatever the credential state.
        this.binding.comingSoonButton.setOnClickListener(ComingSoonClickListener.instance);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Inflated here rather than in onCreateView, so the binding exists from attachment;
        // onCreateView returns the same root each time it runs.
        DashboardAccountActionsBinding inflated = DashboardAccountActionsBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public final DashboardViewModel getViewModel() {
        // The first call triggers creation through viewModelLazy; later calls return the same
        // instance.
        return (DashboardViewModel)this.viewModelLazy.getValue();
    }

    public void clearViewCache() {
        // Reads the field once so the null check and the clear act on the same map.
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

}
