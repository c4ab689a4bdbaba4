/*
 * Shows the privacy and billing policy texts as HTML. The texts come from the remote app
 * configuration held in a SetupSharedViewModel, with bundled string resources used when a policy
 * is missing. The view model is obtained lazily from this fragment's own ViewModelStore, through
 * FragmentOwnerProducer and FragmentViewModelStoreProducer. On each resume the fragment posts a
 * ReturnHideCredentialsResult(false) event, re-attaches the config observer and wires the two
 * buttons that switch which policy holder is visible. The static access methods let the anonymous
 * listeners reach the binding and the render methods.
 */
package com.pelmerio.mdm.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.pelmerio.mdm.mkadosh.R;

import app.backoffice.EventBus;
import app.backoffice.ReturnHideCredentialsResult;
import app.dashboard.FragmentDashboardAboutBinding;
import app.data.model.AppConfigFromRemote;
import ui.viewmodel.SetupSharedViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DashboardFragmentAbout extends Fragment {
    /**
     * Assigned in onCreateView; the render methods and the button handlers read it, so they run
     * only after the view exists.
     */
    public FragmentDashboardAboutBinding binding;
    /**
     * The constructor only builds the producer chain; the view model is looked up or created on
     * the first getValue.
     */
    public final Lazy viewModelLazy;
    public HashMap viewCache;

    public DashboardFragmentAbout() {
        // The owner producer returns this fragment, so the view model lives in this fragment's own
        // store. Passing null as the factory producer makes the lazy use the fragment's default
        // view model factory.
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupSharedViewModel.class), new FragmentViewModelStoreProducer(ownerProducer), null);
    }

    /**
     * Static bridges used by the anonymous observer and click listeners in onResume. Each one
     * reads a field of, or calls a method on, the given instance.
     */
    public static final FragmentDashboardAboutBinding accessBinding(DashboardFragmentAbout about) {
        return about.binding;
    }

    public static final void accessShowBillingPolicy(DashboardFragmentAbout about, String holder) {
        about.showBillingPolicy(holder);
    }

    public static final void accessShowPrivacyPolicy(DashboardFragmentAbout about, String holder) {
        about.showPrivacyPolicy(holder);
    }

    /**
     * Renders the HTML into the privacy holder. Html.FROM_HTML_MODE_COMPACT needs API 24; older
     * devices use the single-argument form.
     */
    public final void showPrivacyPolicy(String holder) {
        Spanned privacyHolder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TextView policyView = binding.tvPpolicyHolder;
            Intrinsics.checkNotNullExpressionValue(policyView, "binding.tvPpolicyHolder");
            // Compact mode separates block-level HTML elements with single line breaks.
            privacyHolder = Html.fromHtml(holder, Html.FROM_HTML_MODE_COMPACT);
            policyView.setText(privacyHolder);
        } else {
            TextView legacyPolicyView = binding.tvPpolicyHolder;
            Intrinsics.checkNotNullExpressionValue(legacyPolicyView, "binding.tvPpolicyHolder");
            privacyHolder = Html.fromHtml(holder);
            legacyPolicyView.setText(privacyHolder);
        }

    }

    /**
     * Same API 24 split as showPrivacyPolicy, but it renders into the billing holder view.
     */
    public final void showBillingPolicy(String holder) {
        Spanned billingHolder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TextView policyView = binding.tvBpolicyHolder;
            Intrinsics.checkNotNullExpressionValue(policyView, "binding.tvBpolicyHolder");
            billingHolder = Html.fromHtml(holder, Html.FROM_HTML_MODE_COMPACT);
            policyView.setText(billingHolder);
        } else {
            TextView legacyPolicyView = binding.tvBpolicyHolder;
            Intrinsics.checkNotNullExpressionValue(legacyPolicyView, "binding.tvBpolicyHolder");
            billingHolder = Html.fromHtml(holder);
            legacyPolicyView.setText(billingHolder);
        }

    }

    /**
     * The first call performs the store lookup, so it must happen while the fragment is attached;
     * later calls return the same instance.
     */
    public final SetupSharedViewModel getViewModel() {
        return (SetupSharedViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and no parent, so the root's layout
        // parameters are not taken from the container.
        FragmentDashboardAboutBinding inflated = FragmentDashboardAboutBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "FragmentDashboardAboutBi…g.inflate(layoutInflater)");
        binding = inflated;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, before the observer and the button handlers are set up.
        EventBus.INSTANCE.post(new ReturnHideCredentialsResult(false));
        // With the fragment as lifecycle owner, updates arrive only while it is at least started.
        // LiveData also delivers its current value, if any, right after observe.
        // The observer of an earlier resume is removed first, so the policies are shown once.
        this.getViewModel().getAppConfigLiveData().removeObservers(this);
        this.getViewModel().getAppConfigLiveData().observe(this, new Observer<AppConfigFromRemote>() {
            @Override
            public final void onChanged(AppConfigFromRemote appConfigFromRemote) {
                DashboardFragmentAbout fragment;
                String privacyPolicy;
                // Fall back to the bundled policy texts when the remote config has none
                if ((appConfigFromRemote != null ? appConfigFromRemote.getPrivacyPolicy() : null) == null) {
                    fragment = DashboardFragmentAbout.this;
                    privacyPolicy = fragment.getString(R.string.privacy_policy_gentech);
                } else {
                    fragment = DashboardFragmentAbout.this;
                    privacyPolicy = appConfigFromRemote.getPrivacyPolicy();
                }
                DashboardFragmentAbout.accessShowPrivacyPolicy(fragment, privacyPolicy);
                if ((appConfigFromRemote != null ? appConfigFromRemote.getBillingPolicy() : null) == null) {
                    DashboardFragmentAbout billingFragment = DashboardFragmentAbout.this;
                    DashboardFragmentAbout.accessShowBillingPolicy(billingFragment, billingFragment.getString(R.string.billing_policy_gentech));
                } else {
                    DashboardFragmentAbout.accessShowBillingPolicy(DashboardFragmentAbout.this, appConfigFromRemote.getBillingPolicy());
                }
            }
        });

        // The two buttons switch between holders. INVISIBLE hides the other holder but keeps its
        // space in the layout.
        binding.btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Shows the privacy holder first, then hides the billing holder; the billing
                // button below does the reverse.
                LinearLayout layout = DashboardFragmentAbout.accessBinding(DashboardFragmentAbout.this).layoutHolderPrivacy;
                Intrinsics.checkNotNullExpressionValue(layout, "binding.layoutHolderPrivacy");
                layout.setVisibility(View.VISIBLE);
                layout = DashboardFragmentAbout.accessBinding(DashboardFragmentAbout.this).layoutHolderBilling;
                Intrinsics.checkNotNullExpressionValue(layout, "binding.layoutHolderBilling");
                layout.setVisibility(View.INVISIBLE);
            }
        });

        binding.btnBillingPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LinearLayout layout = DashboardFragmentAbout.accessBinding(DashboardFragmentAbout.this).layoutHolderBilling;
                Intrinsics.checkNotNullExpressionValue(layout, "binding.layoutHolderBilling");
                layout.setVisibility(View.VISIBLE);
                layout = DashboardFragmentAbout.accessBinding(DashboardFragmentAbout.this).layoutHolderPrivacy;
                Intrinsics.checkNotNullExpressionValue(layout, "binding.layoutHolderPrivacy");
                layout.setVisibility(View.INVISIBLE);
            }
        });


    }

    /**
     * Empties the view cache when the view is destroyed; it does nothing if the cache was never
     * created.
     */
    public void clearFindViewCache() {
        if (this.viewCache != null) {
                this.viewCache.clear();
            }

    }

}
