/*
 * Binds the home content layout to typed fields for the refresh image, the user logo, the account
 * and status containers, and the login-info text. Unlike the other bindings in this package, it
 * has no inflate methods, so callers must pass an already inflated view to bind. bind verifies
 * seventeen views in a fixed order, including a barrier, a card, four guidelines, a separator and
 * several images and texts. It constructs the binding only when all of them are present. Otherwise
 * it throws with the resource name of the first one missing.
 */
package app.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class HomeContentBinding implements ViewBinding {
    /**
     * The root is typed as ConstraintLayout because bind casts the view it is given to that class.
     */
    public final ConstraintLayout rootView;

    public final ImageView refreshImage;

    public final ImageView userLogo;

    public final ConstraintLayout accountLayout;
    public final ConstraintLayout statusLayout;

    public final TextView tvHomeLoginInfo;

    /**
     * The constructor takes all seventeen views bind found plus the root, in bind's lookup order,
     * and keeps six of them as fields; the rest are required to exist but are not stored.
     */
    public HomeContentBinding(ConstraintLayout rootView, Barrier barrier2,
                              CardView dashCardAccountInfo, Guideline guidelineBottom,
                              Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
                              ImageView homeAccountImg, ImageView homeRefreshImg,
                              ImageView homeStatusImg, ImageView homeUserLogo,
                              ConstraintLayout layoutAccount, ConstraintLayout layoutPolicy,
                              ConstraintLayout layoutStatus, View separator, TextView tvHomeLoginInfo,
                              TextView tvHomeStatus, TextView tvHomeUpdatePolicy) {
        this.rootView = rootView;

        this.refreshImage = homeRefreshImg;

        this.userLogo = homeUserLogo;


        this.accountLayout = layoutAccount;
        this.statusLayout = layoutStatus;

        this.tvHomeLoginInfo = tvHomeLoginInfo;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * bind is the only factory here. A view from an inflated parent, such as an included layout,
     * must be passed in, and it must itself be a ConstraintLayout.
     */
    @NonNull
    public static HomeContentBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so after any break it still holds the id that
        // failed, which the error path below reports.
        int id;
        missingId:
        {
            // The lookups run in a fixed order from barrier2 to tv_home_update_policy. If several
            // views are missing, only the first one in this order is named.
            id = R.id.barrier2;
            Barrier barrier2 = rootView.findViewById(id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.dashCardAccountInfo;
            CardView dashCardAccountInfo = rootView.findViewById(id);
            if (dashCardAccountInfo == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = rootView.findViewById(id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = rootView.findViewById(id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = rootView.findViewById(id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = rootView.findViewById(id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.home_account_img;
            ImageView homeAccountImg = rootView.findViewById(id);
            if (homeAccountImg == null) {
                break missingId;
            }

            id = R.id.home_refresh_img;
            ImageView homeRefreshImg = rootView.findViewById(id);
            if (homeRefreshImg == null) {
                break missingId;
            }

            id = R.id.home_status_img;
            ImageView homeStatusImg = rootView.findViewById(id);
            if (homeStatusImg == null) {
                break missingId;
            }

            id = R.id.home_user_logo;
            ImageView homeUserLogo = rootView.findViewById(id);
            if (homeUserLogo == null) {
                break missingId;
            }

            // layout_account, layout_policy and layout_status must each be a ConstraintLayout. A
            // view with one of these ids but a different class throws ClassCastException at
            // assignment instead of reaching the missing-id path.
            id = R.id.layout_account;
            ConstraintLayout layoutAccount = rootView.findViewById(id);
            if (layoutAccount == null) {
                break missingId;
            }

            id = R.id.layout_policy;
            ConstraintLayout layoutPolicy = rootView.findViewById(id);
            if (layoutPolicy == null) {
                break missingId;
            }

            id = R.id.layout_status;
            ConstraintLayout layoutStatus = rootView.findViewById(id);
            if (layoutStatus == null) {
                break missingId;
            }

            // separator is looked up as a plain View, so any view class with this id satisfies the
            // check.
            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tv_home_login_info;
            TextView tvHomeLoginInfo = rootView.findViewById(id);
            if (tvHomeLoginInfo == null) {
                break missingId;
            }

            id = R.id.tv_home_status;
            TextView tvHomeStatus = rootView.findViewById(id);
            if (tvHomeStatus == null) {
                break missingId;
            }

            id = R.id.tv_home_update_policy;
            TextView tvHomeUpdatePolicy = rootView.findViewById(id);
            if (tvHomeUpdatePolicy == null) {
                break missingId;
            }

            // Reaching this line means every one of the seventeen lookups succeeded; the only
            // remaining failure is the root cast.
            return new HomeContentBinding((ConstraintLayout) rootView, barrier2,
                    dashCardAccountInfo, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
                    homeAccountImg, homeRefreshImg, homeStatusImg, homeUserLogo,
                    layoutAccount, layoutPolicy, layoutStatus, separator, tvHomeLoginInfo,
                    tvHomeStatus, tvHomeUpdatePolicy);
        }
        // getResourceName converts the failing numeric id to its package-qualified name, for
        // example one ending in "id/home_refresh_img", so the message points at the exact layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
