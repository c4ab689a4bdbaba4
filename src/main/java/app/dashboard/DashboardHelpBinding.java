/*
 * Holds typed references to the help screen's WebView, progress bar and progress text. They are
 * obtained either by inflating fragment_dashboard_help or by binding an existing tree. bind
 * requires all three IDs and a ConstraintLayout root, and throws at the first view that is absent.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class DashboardHelpBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar wvGtProgress;
    public final TextView wvGtProgressText;
    public final WebView wvGtHelp;

    public DashboardHelpBinding(ConstraintLayout rootView, WebView wvGtHelp, ProgressBar wvGtProgress,
            TextView wvGtProgressText) {
        this.rootView = rootView;
        this.wvGtProgress = wvGtProgress;
        this.wvGtProgressText = wvGtProgressText;
        this.wvGtHelp = wvGtHelp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DashboardHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attached is true, parent must not be null. The root is inflated against parent only to
     * get its LayoutParams, and is then added explicitly.
     */
    public static DashboardHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        View root = inflater.inflate(R.layout.fragment_dashboard_help, parent, false);
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById is generic here, so the variable sets the target type. A view of the wrong type
     * still fails, with a ClassCastException at the assignment.
     */
    public static DashboardHelpBinding bind(View rootView) {
        int id;

        id = R.id.wv_gt_help;
        WebView wvGtHelp = rootView.findViewById(id);
        if (wvGtHelp != null) {

            id = R.id.wv_gt_progress;
            ProgressBar wvGtProgress = rootView.findViewById(id);
            if (wvGtProgress != null) {

                id = R.id.wv_gt_progress_text;
                TextView wvGtProgressText = rootView.findViewById(id);
                if (wvGtProgressText != null) {

                    return new DashboardHelpBinding((ConstraintLayout) rootView,
                            wvGtHelp, wvGtProgress, wvGtProgressText);

                }
            }
        }
        // id holds the ID whose lookup returned null. For example, it is wv_gt_progress_text when
        // only the first two views exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
