/*
 * Binds the setup-manager activity layout to typed fields, so callers reach its banner description
 * text and its back and next buttons without their own lookups. Callers either use an inflate
 * overload, which always ends in bind, or call bind on a view that is already inflated. bind
 * checks seven views in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws, naming the first view that is missing. getRoot returns the top-level
 * ConstraintLayout, for use as an activity's content view.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * view tree it was built from.
 */
public final class ActivitySetupManagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView bannerSetupFragmentDescript;

    public final Button btnOnboardingBack;
    public final Button btnOnboardingNext;

    /**
     * Only the root, the description text and the two buttons are stored as fields. bind still
     * requires the guidelines and the two inner layouts to be present before it calls this
     * constructor.
     */
    public ActivitySetupManagerBinding(ConstraintLayout rootView,

                                       TextView tvBannerSetupFragmentDescript,
                                       Button btnOnboardingBack, Button btnOnboardingNext,
                                       Guideline guideline4, Guideline guideline5,

                                       ConstraintLayout setupBottomNavigation,
                                       ConstraintLayout setupManagerBannerBar) {
        this.rootView = rootView;

        this.bannerSetupFragmentDescript = tvBannerSetupFragmentDescript;

        this.btnOnboardingBack = btnOnboardingBack;
        this.btnOnboardingNext = btnOnboardingNext;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToParent false means the inflated root gets no layout
        // parameters from a parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetupManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the parent only supplies
        // layout parameters. Attaching happens separately below, which means a true attachToParent
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_setup_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetupManagerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break out of this labeled block it still
        // holds the id of the view that was not found.
        missingId:
        {
            id = R.id.banner_setup_fragment_descript;
            TextView tvBannerSetupFragmentDescript = rootView.findViewById(id);
            if (tvBannerSetupFragmentDescript == null) {
                break missingId;
            }

            id = R.id.btn_onboarding_back;
            Button btnOnboardingBack = rootView.findViewById(id);
            if (btnOnboardingBack == null) {
                break missingId;
            }

            id = R.id.btn_onboarding_next;
            Button btnOnboardingNext = rootView.findViewById(id);
            if (btnOnboardingNext == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guideline4 = rootView.findViewById(id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guideline5 = rootView.findViewById(id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.setup_bottom_navigation;
            ConstraintLayout setupBottomNavigation = rootView.findViewById(id);
            if (setupBottomNavigation == null) {
                break missingId;
            }

            id = R.id.setup_manager_banner_bar;
            ConstraintLayout setupManagerBannerBar = rootView.findViewById(id);
            if (setupManagerBannerBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // throws ClassCastException here.
            return new ActivitySetupManagerBinding((ConstraintLayout) rootView,
                    tvBannerSetupFragmentDescript, btnOnboardingBack, btnOnboardingNext,
                    guideline4, guideline5, setupBottomNavigation, setupManagerBannerBar);
        }
        // getResourceName turns the numeric id into its package-qualified name. If
        // btn_onboarding_next were absent, for example, the message would end with
        // "id/btn_onboarding_next" rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
