/*
 * Binds the uninstall screen's layout and exposes its button and the uninstall-code EditText, the
 * only two views kept besides the root. Views come either from inflating
 * fragment_dashboard_uninstall or from an existing tree passed to bind. bind checks ten IDs in
 * order and throws for the first one that is absent.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class DashboardUninstallBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnDashUninstall;
    /**
     * The field name etUninstallCode differs from the constructor parameter etUninstCode and the
     * resource et_uninstall_code, but all three refer to the same view.
     */
    public final EditText etUninstallCode;

    /**
     * Accepts all ten views that bind found but keeps only two. The guidelines, separator,
     * textView5, textView6 and the banner must exist for binding, yet no field reaches them.
     */
    public DashboardUninstallBinding(ConstraintLayout rootView, Button btnDashUninstall,
            EditText etUninstCode,
            Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart,
            Guideline guidelineTop, View separator,
            TextView textView5, TextView textView6, ImageView uninstallBanner) {
        this.rootView = rootView;
        this.btnDashUninstall = btnDashUninstall;
        this.etUninstallCode = etUninstCode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DashboardUninstallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attached is true, parent must not be null. Inflation uses parent only for LayoutParams,
     * and the explicit addView then attaches the root before bind runs.
     */
    public static DashboardUninstallBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attached) {
        View root = inflater.inflate(R.layout.fragment_dashboard_uninstall, parent, false);
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the nested order below and stop at the first null. For example, a missing
     * textView6 skips the uninst_banner lookup, and the message names textView6.
     */
    public static DashboardUninstallBinding bind(View rootView) {
        int id;

        id = R.id.btn_dash_uninstall;
        Button btnDashUninstall = rootView.findViewById(id);
        if (btnDashUninstall != null) {

            id = R.id.et_uninstall_code;
            EditText etUninstCode = rootView.findViewById(id);
            if (etUninstCode != null) {

                id = R.id.guideline_bottom;
                Guideline guidelineBottom = rootView.findViewById(id);
                if (guidelineBottom != null) {

                    id = R.id.guideline_end;
                    Guideline guidelineEnd = rootView.findViewById(id);
                    if (guidelineEnd != null) {

                        id = R.id.guideline_start;
                        Guideline guidelineStart = rootView.findViewById(id);
                        if (guidelineStart != null) {

                            id = R.id.guideline_top;
                            Guideline guidelineTop = rootView.findViewById(id);
                            if (guidelineTop != null) {

                                // separator is typed as a plain View, so a view of any class with
                                // this ID satisfies the lookup; only its absence fails.
                                id = R.id.separator;
                                View separator = rootView.findViewById(id);
                                if (separator != null) {

                                    id = R.id.textView5;
                                    TextView textView5 = rootView.findViewById(id);
                                    if (textView5 != null) {

                                        id = R.id.textView6;
                                        TextView textView6 = rootView.findViewById(id);
                                        if (textView6 != null) {

                                            // The resource ID is uninst_banner, while the local
                                            // variable is uninstBanner and the constructor
                                            // parameter is uninstallBanner.
                                            id = R.id.uninst_banner;
                                            ImageView uninstBanner = rootView.findViewById(id);
                                            if (uninstBanner != null) {

                                                // The root cast requires a ConstraintLayout at the
                                                // top of the layout. Otherwise a ClassCastException
                                                // follows all ten successful lookups.
                                                return new DashboardUninstallBinding((ConstraintLayout) rootView,
                                                        btnDashUninstall, etUninstCode, guidelineBottom,
                                                        guidelineEnd, guidelineStart, guidelineTop, separator,
                                                        textView5, textView6, uninstBanner);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
