/*
 * Binds the build-type selection layout to typed fields: an apply button, two empty spacer
 * containers and three switches named alpha, beta and stable, all under a ConstraintLayout root.
 * The inflate overloads inflate the activity_set_app_build_type layout, attach it on request and
 * hand it to bind. bind requires eleven child views, including guidelines, a content layout, a
 * logo and a text view that are not exposed. It throws with the resource name of the first child
 * that is missing.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class SetAppBuildTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button applyBuildTypeButton;

    public final LinearLayout emptyBottom;

    public final LinearLayout emptyTop;

    /**
     * Switch here is the platform android.widget.Switch, not an AppCompat or Material variant, so
     * the layout's sw_alpha, sw_beta and sw_stable elements must be compatible with that class.
     */
    public final Switch swAlpha;

    public final Switch swBeta;

    public final Switch swStable;

    /**
     * Arguments follow bind's lookup order. Only the button, the two spacers and the three
     * switches are stored; the guidelines, content layout, logo and text view are checked but not
     * assigned.
     */
    public SetAppBuildTypeBinding(ConstraintLayout rootView, Button btnApplyBuildType,

                                  LinearLayout emptyBottom, LinearLayout emptyTop,
                                  Guideline guidelineEnd, Guideline guidelineStart,
                                  ConstraintLayout layoutContent, ImageView logo,

                                  Switch swAlpha, Switch swBeta, Switch swStable,

                                  TextView textView) {
        this.rootView = rootView;
        this.applyBuildTypeButton = btnApplyBuildType;

        this.emptyBottom = emptyBottom;

        this.emptyTop = emptyTop;

        this.swAlpha = swAlpha;

        this.swBeta = swBeta;

        this.swStable = swStable;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetAppBuildTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent, so the returned view is detached and receives no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetAppBuildTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is activity_set_app_build_type, and attachToRoot is always false.
        // Attachment happens only through the addView call below, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_set_app_build_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetAppBuildTypeBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it holding the failing id. The
        // check order runs from btn_apply_build_type through textView.
        missingId:
        {
            id = R.id.btn_apply_build_type;
            Button btnApplyBuildType = rootView.findViewById(id);
            if (btnApplyBuildType == null) {
                break missingId;
            }

            id = R.id.empty_bottom;
            LinearLayout emptyBottom = rootView.findViewById(id);
            if (emptyBottom == null) {
                break missingId;
            }

            id = R.id.empty_top;
            LinearLayout emptyTop = rootView.findViewById(id);
            if (emptyTop == null) {
                break missingId;
            }

            // The guideline_end view goes into guideline3 and guideline_start into guideline4.
            // These are passed to the constructor as guidelineEnd and guidelineStart in that
            // order.
            id = R.id.guideline_end;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guideline4 = rootView.findViewById(id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.sw_alpha;
            Switch swAlpha = rootView.findViewById(id);
            if (swAlpha == null) {
                break missingId;
            }

            id = R.id.sw_beta;
            Switch swBeta = rootView.findViewById(id);
            if (swBeta == null) {
                break missingId;
            }

            id = R.id.sw_stable;
            Switch swStable = rootView.findViewById(id);
            if (swStable == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // All eleven lookups succeeded; the root must be a ConstraintLayout, or the cast
            // throws ClassCastException.
            return new SetAppBuildTypeBinding((ConstraintLayout) rootView, btnApplyBuildType,
                    emptyBottom, emptyTop, guideline3, guideline4, layoutContent, logo,
                    swAlpha, swBeta, swStable, textView);
        }
        // The message joins the fixed prefix with the package-qualified name of the missing id. If
        // sw_beta were absent, for example, it would end with "id/sw_beta".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
