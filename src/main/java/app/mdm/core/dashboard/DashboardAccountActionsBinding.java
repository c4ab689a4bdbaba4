/*
 * Inflates fragment_dashboard_account_actions and holds the change-credentials button, the policy
 * container and the policy-update and coming-soon buttons. inflate finds each view by id and
 * passes them, in order, to a public constructor that stores them without checks.
 */
package app.mdm.core.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_dashboard_account_actions: the credentials button and the policy update.
 */
public final class DashboardAccountActionsBinding implements ViewBinding {
    public final View rootView;
    public final Button buttonToChangeCredentials;
    /**
     * Typed ViewGroup rather than a specific layout, so callers can show, hide or add children
     * without depending on the layout's element.
     */
    public final ViewGroup layoutFilteringManagePolicy;
    public final Button policyUpdateButton;
    public final Button comingSoonButton;

    /**
     * Stores the arguments exactly as given. A caller that builds this directly may pass nulls.
     */
    public DashboardAccountActionsBinding(View rootView, Button buttonToChangeCredentials,
                                          ViewGroup layoutFilteringManagePolicy, Button policyUpdateButton,
                                          Button comingSoonButton) {
        this.rootView = rootView;
        this.buttonToChangeCredentials = buttonToChangeCredentials;
        this.layoutFilteringManagePolicy = layoutFilteringManagePolicy;
        this.policyUpdateButton = policyUpdateButton;
        this.comingSoonButton = comingSoonButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardAccountActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller has to attach getRoot().
        View root = inflater.inflate(R.layout.fragment_dashboard_account_actions, null, false);
        // The lookups follow the constructor's parameter order. The three Button arguments share a
        // type, so swapping two of them would still compile.
        return new DashboardAccountActionsBinding(root, root.findViewById(R.id.button_to_change_credentials),
                root.findViewById(R.id.layout_filtering_manage_policy), root.findViewById(R.id.policy_update_button),
                root.findViewById(R.id.coming_soon_button));
    }
}
