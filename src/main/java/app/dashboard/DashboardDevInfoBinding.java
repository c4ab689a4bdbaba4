/*
 * Holds typed references to the views of the device-information dashboard layout: an update-check
 * button, an icon, three row containers and the text views whose IDs end in value, time or
 * update_present. inflate turns fragment_dashboard_dev_info into a view tree and passes its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind queries 19 IDs in a
 * fixed nested order and throws a NullPointerException naming the first one that is absent, so a
 * binding exists only when every one of them is present. All fields are final, so a changed layout
 * needs a fresh call to bind.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

public final class DashboardDevInfoBinding implements ViewBinding {
    /**
     * Fields are public and final. Callers set text and listeners on them directly, and each one
     * refers to a view inside rootLayout's tree.
     */
    public final Button btnDashCheckUpdate;
    public final ImageView deviceInfoIcon;
    public final TextView androidVersionValue;
    public final TextView appVersionValue;
    public final TextView appVersionUpdatePresent;
    public final TextView carrierNameValue;
    public final TextView currentServerValue;
    public final TextView lastPolUpdateTime;
    public final TextView phoneAppIdValue;
    public final TextView phoneModelValue;
    /**
     * Field names do not match resource IDs one to one: infoAppIdLayout comes from
     * layout_info_appid, appVerLayout from lv_app_version and carrierServerLayout from
     * lv_carrier_server.
     */
    public final LinearLayout infoAppIdLayout;
    public final LinearLayout appVerLayout;
    public final LinearLayout carrierServerLayout;
    /**
     * The view that bind received, cast to ConstraintLayout. getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Receives the root plus all 19 views that bind verified, in bind's lookup order, but only 13
     * of them become fields. The four guidelines, linearLayout4 and currentServerTitle are not
     * stored, so code that needs them must search getRoot() with findViewById.
     */
    public DashboardDevInfoBinding(ConstraintLayout rootView, Button btnDashCheckUpdate,
            ImageView deviceInfoIcon, Guideline guidelineBottom, Guideline guidelineEnd,
            Guideline guidelineStart, Guideline guidelineTop,
            LinearLayout infoAppIdLayout, LinearLayout linearLayout4, LinearLayout appVerLayout,
            LinearLayout carrierServerLayout, TextView androidVersionValue,
            TextView appVersionValue, TextView appVersionUpdatePresent,
            TextView carrierNameValue, TextView currentServerTitle, TextView currentServerValue,
            TextView lastPolUpdateTime, TextView phoneAppIdValue, TextView phoneModelValue) {
        this.rootLayout = rootView;
        this.infoAppIdLayout = infoAppIdLayout;
        this.appVerLayout = appVerLayout;
        this.carrierServerLayout = carrierServerLayout;
        this.btnDashCheckUpdate = btnDashCheckUpdate;
        this.deviceInfoIcon = deviceInfoIcon;
        this.androidVersionValue = androidVersionValue;
        this.appVersionValue = appVersionValue;
        this.appVersionUpdatePresent = appVersionUpdatePresent;
        this.carrierNameValue = carrierNameValue;
        this.currentServerValue = currentServerValue;
        this.lastPolUpdateTime = lastPolUpdateTime;
        this.phoneAppIdValue = phoneAppIdValue;
        this.phoneModelValue = phoneModelValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the inflater does not turn the root's XML size attributes into LayoutParams.
     * The returned root therefore has none until a container adds it.
     */
    public static DashboardDevInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, parent.addView throws a NullPointerException
     * before bind runs.
     */
    public static DashboardDevInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's own root, which bind
        // must receive. It still uses parent to create matching LayoutParams.
        View root = inflater.inflate(R.layout.fragment_dashboard_dev_info, parent, false);
        if (attachToParent) {
            // The root is attached before binding, so if bind later throws, the root stays inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is stored in id just before its lookup, and each next lookup sits inside the
     * previous non-null check. A null anywhere drops out of every nested block to the throw, where
     * id still names that view. For example, with tv_carrier_name_value absent, 13 lookups succeed
     * and the remaining five IDs are never queried.
     */
    public static DashboardDevInfoBinding bind(View rootView) {
        int id = R.id.btn_dash_check_update;
        // If a view with this ID exists but is not a Button, the explicit cast throws a
        // ClassCastException, not the exception at the end. Every cast below behaves the same way.
        Button btnDashCheckUpdate = (Button) rootView.findViewById(id);
        if (btnDashCheckUpdate != null) {
            id = R.id.device_info_icon;
            ImageView deviceInfoIcon = (ImageView) rootView.findViewById(id);
            if (deviceInfoIcon != null) {
                // All four guidelines are required even though none is kept, so a layout without
                // guideline_bottom cannot be bound.
                id = R.id.guideline_bottom;
                Guideline guidelineBottom = (Guideline) rootView.findViewById(id);
                if (guidelineBottom != null) {
                    id = R.id.guideline_end;
                    Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
                    if (guidelineEnd != null) {
                        id = R.id.guideline_start;
                        Guideline guidelineStart = (Guideline) rootView.findViewById(id);
                        if (guidelineStart != null) {
                            id = R.id.guideline_top;
                            Guideline guidelineTop = (Guideline) rootView.findViewById(id);
                            if (guidelineTop != null) {
                                id = R.id.layout_info_appid;
                                LinearLayout infoAppIdLayout = (LinearLayout) rootView.findViewById(id);
                                if (infoAppIdLayout != null) {
                                    id = R.id.linearLayout4;
                                    LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
                                    if (linearLayout4 != null) {
                                        // This lookup of lv_app_version feeds the appVerLayout
                                        // field; it is passed by position as appVersionLayout.
                                        id = R.id.lv_app_version;
                                        LinearLayout appVersionLayout = (LinearLayout) rootView.findViewById(id);
                                        if (appVersionLayout != null) {
                                            id = R.id.lv_carrier_server;
                                            LinearLayout carrierServerLayout = (LinearLayout) rootView.findViewById(id);
                                            if (carrierServerLayout != null) {
                                                id = R.id.tv_android_version_value;
                                                TextView androidVersionValue = (TextView) rootView.findViewById(id);
                                                if (androidVersionValue != null) {
                                                    id = R.id.tv_app_version_value;
                                                    TextView appVersionValue = (TextView) rootView.findViewById(id);
                                                    if (appVersionValue != null) {
                                                        id = R.id.tv_app_version_value_update_present;
                                                        TextView appVersionUpdatePresent = (TextView) rootView.findViewById(id);
                                                        if (appVersionUpdatePresent != null) {
                                                            id = R.id.tv_carrier_name_value;
                                                            TextView carrierNameValue = (TextView) rootView.findViewById(id);
                                                            if (carrierNameValue != null) {
                                                                // tv_current_server_title must exist for binding to
                                                                // succeed, although only tv_current_server_value is
                                                                // exposed.
                                                                id = R.id.tv_current_server_title;
                                                                TextView currentServerTitle = (TextView) rootView.findViewById(id);
                                                                if (currentServerTitle != null) {
                                                                    id = R.id.tv_current_server_value;
                                                                    TextView currentServerValue = (TextView) rootView.findViewById(id);
                                                                    if (currentServerValue != null) {
                                                                        id = R.id.tv_last_pol_update_time;
                                                                        TextView lastPolUpdateTime = (TextView) rootView.findViewById(id);
                                                                        if (lastPolUpdateTime != null) {
                                                                            id = R.id.tv_phone_app_id_value;
                                                                            TextView phoneAppIdValue = (TextView) rootView.findViewById(id);
                                                                            if (phoneAppIdValue != null) {
                                                                                id = R.id.tv_phone_model_value;
                                                                                TextView phoneModelValue = (TextView) rootView.findViewById(id);
                                                                                if (phoneModelValue != null) {
                                                                                    // The root cast runs only after all 19 lookups pass.
                                                                                    // A root that is not a ConstraintLayout fails here
                                                                                    // with a ClassCastException.
                                                                                    return new DashboardDevInfoBinding((ConstraintLayout) rootView,
                                                                                            btnDashCheckUpdate, deviceInfoIcon,
                                                                                            guidelineBottom, guidelineEnd,
                                                                                            guidelineStart, guidelineTop,
                                                                                            infoAppIdLayout, linearLayout4,
                                                                                            appVersionLayout, carrierServerLayout,
                                                                                            androidVersionValue, appVersionValue,
                                                                                            appVersionUpdatePresent, carrierNameValue,
                                                                                            currentServerTitle, currentServerValue,
                                                                                            lastPolUpdateTime, phoneAppIdValue,
                                                                                            phoneModelValue);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returns null. getResourceName turns the numeric ID into a
        // package:id/entry string, for example one ending in id/tv_phone_model_value, so the
        // message is readable in a crash log.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                .getResourceName(id));
    }
}
