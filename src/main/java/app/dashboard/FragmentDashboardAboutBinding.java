/*
 * Inflates fragment_dashboard_about and ties together the privacy and billing policy buttons,
 * their holder layouts and their text views. Here inflate does the lookups and passes the views to
 * a public constructor, so a caller that already has the views can also build a binding directly.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_dashboard_about: the privacy and billing policy buttons and texts.
 */
public final class FragmentDashboardAboutBinding implements ViewBinding {
    public final View rootView;
    public final Button btnPrivacyPolicy;
    public final Button btnBillingPolicy;
    public final LinearLayout layoutHolderPrivacy;
    public final LinearLayout layoutHolderBilling;
    public final TextView tvPpolicyHolder;
    public final TextView tvBpolicyHolder;

    /**
     * Stores the views exactly as given, without lookups or null checks. Any argument may be null
     * if the caller passes null.
     */
    public FragmentDashboardAboutBinding(View rootView, Button btnPrivacyPolicy, Button btnBillingPolicy,
                                         LinearLayout layoutHolderPrivacy, LinearLayout layoutHolderBilling,
                                         TextView tvPpolicyHolder, TextView tvBpolicyHolder) {
        this.rootView = rootView;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnBillingPolicy = btnBillingPolicy;
        this.layoutHolderPrivacy = layoutHolderPrivacy;
        this.layoutHolderBilling = layoutHolderBilling;
        this.tvPpolicyHolder = tvPpolicyHolder;
        this.tvBpolicyHolder = tvBpolicyHolder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the root.
        View root = inflater.inflate(R.layout.fragment_dashboard_about, null, false);
        // The arguments are found by id in the constructor's parameter order. Swapping the two
        // LinearLayout or the two TextView arguments would still compile, because each pair has
        // the same type.
        return new FragmentDashboardAboutBinding(root, root.findViewById(R.id.btn_privacy_policy),
                root.findViewById(R.id.btn_billing_policy), root.findViewById(R.id.layout_holder_privacy),
                root.findViewById(R.id.layout_holder_billing), root.findViewById(R.id.tv_ppolicy_holder),
                root.findViewById(R.id.tv_bpolicy_holder));
    }
}
