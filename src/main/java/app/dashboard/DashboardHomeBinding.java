/*
 * Binds the dashboard home layout, whose root is a ScrollView, and exposes its twelve cards and
 * nine inner LinearLayout containers as typed fields. inflate turns fragment_dashboard_home into a
 * view tree and hands it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up 35 IDs one after another and aborts with a NullPointerException naming
 * the first absent ID. Only after every lookup succeeds does it call the constructor, which keeps
 * a subset of those views. getRoot returns the ScrollView so a caller can attach it or return it
 * as a fragment's view.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Instances are fixed holders: every field is final and assigned once in the constructor, so
 * rebinding after the view tree is replaced means calling bind again.
 */
public final class DashboardHomeBinding implements ViewBinding {
    /**
     * This is the same object that bind receives. Unlike the other views, it is not found by ID
     * but cast directly, so its own ID plays no part in binding.
     */
    public final ScrollView rootView;
    /**
     * bind requires each of the twelve cards below. A layout variant lacking any one of them
     * cannot be bound at all, not even partially.
     */
    public final CardView dashCardAppsManager;
    public final CardView dashCardAppsStore;
    public final CardView dashCardDebug;
    public final CardView dashCardDeviceInfo;
    public final CardView dashCardInfoAbout;
    public final CardView dashCardInfoHelp;
    public final CardView dashCardLogs;
    public final CardView dashCardPublicWifi;
    public final CardView dashCardSsl;
    public final CardView dashCardUninstall;
    public final CardView dashCardVpnManager;
    public final CardView dashCardWifiManager;
    /**
     * Nine inner containers are exposed. layout_card_apps, layout_card_dev_info and
     * layout_wifi_manager are also required by bind but have no field, so code that needs them
     * must call getRoot().findViewById.
     */
    public final LinearLayout layoutCardAbout;
    public final LinearLayout layoutCardDebug;
    public final LinearLayout layoutCardHelp;
    public final LinearLayout layoutCardStore;
    public final LinearLayout layoutLogsCard;
    public final LinearLayout layoutLogsPwifi;
    public final LinearLayout layoutLogsSsl;
    public final LinearLayout layoutLogsUninstall;
    public final LinearLayout layoutVpnManager;

    /**
     * Takes every view that bind verified, in bind's lookup order with dashScroll inserted after
     * dashContent. It assigns only rootView and the 21 view fields; arguments such as appsContent,
     * the subheaders, the guidelines and dashCardAppsStoreTv are not stored. bind passes the same
     * ScrollView as both rootView and dashScroll.
     */
    public DashboardHomeBinding(ScrollView rootView, LinearLayout appsContent, TextView appsSubheader,
            CardView dashCardAppsManager, CardView dashCardAppsStore, TextView dashCardAppsStoreTv,
            CardView dashCardDebug, CardView dashCardDeviceInfo,
            CardView dashCardInfoAbout, CardView dashCardInfoHelp, CardView dashCardLogs,
            CardView dashCardPublicWifi, CardView dashCardSsl,
            CardView dashCardUninstall, CardView dashCardVpnManager,
            CardView dashCardWifiManager, ConstraintLayout dashContent, ScrollView dashScroll,
            Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
            LinearLayout infoContent, TextView infoSubheader,
            LinearLayout layoutCardAbout, LinearLayout layoutCardApps, LinearLayout layoutCardDebug,
            LinearLayout layoutCardDevInfo, LinearLayout layoutCardHelp,
            LinearLayout layoutCardStore, LinearLayout layoutLogsCard,
            LinearLayout layoutLogsPwifi, LinearLayout layoutLogsSsl,
            LinearLayout layoutLogsUninstall, LinearLayout layoutVpnManager,
            LinearLayout layoutWifiManager, LinearLayout toolsContent, TextView toolsSubheader) {
        this.rootView = rootView;
        // Each assignment copies a reference to a displayed view. A change made through a field,
        // such as setting a click listener on dashCardLogs, acts on the view in rootView's tree.
        this.dashCardAppsManager = dashCardAppsManager;
        this.dashCardAppsStore = dashCardAppsStore;
        this.dashCardDebug = dashCardDebug;
        this.dashCardDeviceInfo = dashCardDeviceInfo;
        this.dashCardInfoAbout = dashCardInfoAbout;
        this.dashCardInfoHelp = dashCardInfoHelp;
        this.dashCardLogs = dashCardLogs;
        this.dashCardPublicWifi = dashCardPublicWifi;
        this.dashCardSsl = dashCardSsl;
        this.dashCardUninstall = dashCardUninstall;
        this.dashCardVpnManager = dashCardVpnManager;
        this.dashCardWifiManager = dashCardWifiManager;
        this.layoutCardAbout = layoutCardAbout;
        this.layoutCardDebug = layoutCardDebug;
        this.layoutCardHelp = layoutCardHelp;
        this.layoutCardStore = layoutCardStore;
        this.layoutLogsCard = layoutLogsCard;
        this.layoutLogsPwifi = layoutLogsPwifi;
        this.layoutLogsSsl = layoutLogsSsl;
        this.layoutLogsUninstall = layoutLogsUninstall;
        this.layoutVpnManager = layoutVpnManager;
    }

    /**
     * This covariant override gives callers a ScrollView, so they can call methods such as
     * scrollTo without casting.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The inflater then does not turn the root's XML
     * size attributes into LayoutParams, so the caller supplies them when adding the root to a
     * container.
     */
    public static DashboardHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attached is true and parent is null, parent.addView throws a NullPointerException before
     * any binding happens.
     */
    public static DashboardHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        // attachToRoot is false, so the inflater returns the root itself rather than parent, which
        // bind requires. It still uses parent to generate LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_dashboard_home, parent, false);
        if (attached) {
            // addView appends the root after parent's existing children, using the LayoutParams
            // set during inflation.
            parent.addView(root);
        }
        // Binding happens after attachment. If a required view is missing, the exception is thrown
        // with the root already inside parent.
        return bind(root);
    }

    /**
     * Each step stores its ID in id before the lookup and nests the next step inside a non-null
     * check. The first null falls through every closing brace to the throw, so id names the
     * missing view. Lookups search only rootView and its descendants, so IDs such as guideline_top
     * that recur in other dashboard layouts do not collide.
     */
    public static DashboardHomeBinding bind(View rootView) {
        int id;

        // The content containers and subheaders are required for binding even though the binding
        // keeps none of them.
        id = R.id.apps_content;
        // The generic findViewById takes its type from the variable. A view with this ID that is
        // not a LinearLayout fails with a ClassCastException, which bind does not catch.
        LinearLayout appsContent = rootView.findViewById(id);
        if (appsContent != null) {

            id = R.id.apps_subheader;
            TextView appsSubheader = rootView.findViewById(id);
            if (appsSubheader != null) {

                // The cards are checked before their inner containers. For example, a layout
                // missing both dashCardLogs and layout_logs_card reports dashCardLogs.
                id = R.id.dashCardAppsManager;
                CardView dashCardAppsManager = rootView.findViewById(id);
                if (dashCardAppsManager != null) {

                    id = R.id.dashCardAppsStore;
                    CardView dashCardAppsStore = rootView.findViewById(id);
                    if (dashCardAppsStore != null) {

                        // dashCardAppsStoreTV must exist as a TextView. A view with this ID of
                        // another type causes a ClassCastException at the assignment rather than
                        // the NullPointerException below.
                        id = R.id.dashCardAppsStoreTV;
                        TextView dashCardAppsStoreTv = rootView.findViewById(id);
                        if (dashCardAppsStoreTv != null) {

                            id = R.id.dashCardDebug;
                            CardView dashCardDebug = rootView.findViewById(id);
                            if (dashCardDebug != null) {

                                // If the layout repeats an ID, findViewById returns only one
                                // match, so only that view can ever be bound.
                                id = R.id.dashCardDeviceInfo;
                                CardView dashCardDeviceInfo = rootView.findViewById(id);
                                if (dashCardDeviceInfo != null) {

                                    id = R.id.dashCardInfoAbout;
                                    CardView dashCardInfoAbout = rootView.findViewById(id);
                                    if (dashCardInfoAbout != null) {

                                        id = R.id.dashCardInfoHelp;
                                        CardView dashCardInfoHelp = rootView.findViewById(id);
                                        if (dashCardInfoHelp != null) {

                                            id = R.id.dashCardLogs;
                                            CardView dashCardLogs = rootView.findViewById(id);
                                            if (dashCardLogs != null) {

                                                id = R.id.dashCardPublicWifi;
                                                CardView dashCardPublicWifi = rootView.findViewById(id);
                                                if (dashCardPublicWifi != null) {

                                                    // The local names keep the resource capitalization,
                                                    // dashCardSSL and dashCardVPNManager, while the
                                                    // matching fields are dashCardSsl and
                                                    // dashCardVpnManager. The constructor call maps one
                                                    // to the other by position.
                                                    id = R.id.dashCardSSL;
                                                    CardView dashCardSSL = rootView.findViewById(id);
                                                    if (dashCardSSL != null) {

                                                        id = R.id.dashCardUninstall;
                                                        CardView dashCardUninstall = rootView.findViewById(id);
                                                        if (dashCardUninstall != null) {

                                                            id = R.id.dashCardVPNManager;
                                                            CardView dashCardVPNManager = rootView.findViewById(id);
                                                            if (dashCardVPNManager != null) {

                                                                id = R.id.dashCardWifiManager;
                                                                CardView dashCardWifiManager = rootView.findViewById(id);
                                                                if (dashCardWifiManager != null) {

                                                                    // dashContent must be a ConstraintLayout. Its lookup
                                                                    // is the last one before the root cast below.
                                                                    id = R.id.dashContent;
                                                                    ConstraintLayout dashContent = rootView.findViewById(id);
                                                                    if (dashContent != null) {

                                                                        // This is not a lookup: the root itself is cast, so
                                                                        // id is not updated and there is no null check. If
                                                                        // the inflated root is not a ScrollView, a
                                                                        // ClassCastException is thrown here after 16
                                                                        // successful lookups instead of the missing-view
                                                                        // exception.
                                                                        ScrollView dashScroll = (ScrollView) rootView;
                                                                        // Only the end, start and top guidelines are
                                                                        // required here; guideline_bottom is not looked up
                                                                        // in this layout.
                                                                        id = R.id.guideline_end;
                                                                        Guideline guidelineEnd = rootView.findViewById(id);
                                                                        if (guidelineEnd != null) {

                                                                            id = R.id.guideline_start;
                                                                            Guideline guidelineStart = rootView.findViewById(id);
                                                                            if (guidelineStart != null) {

                                                                                id = R.id.guideline_top;
                                                                                Guideline guidelineTop = rootView.findViewById(id);
                                                                                if (guidelineTop != null) {

                                                                                    // Lookups continue only because every earlier view
                                                                                    // was found. For example, a layout with info_content
                                                                                    // missing never queries layout_card_about or any
                                                                                    // later ID.
                                                                                    id = R.id.info_content;
                                                                                    LinearLayout infoContent = rootView.findViewById(id);
                                                                                    if (infoContent != null) {

                                                                                        id = R.id.info_subheader;
                                                                                        TextView infoSubheader = rootView.findViewById(id);
                                                                                        if (infoSubheader != null) {

                                                                                            // The inner containers are checked in alphabetical
                                                                                            // ID order. Rearranging views in the layout file
                                                                                            // does not change which ID a failure reports,
                                                                                            // because the order is fixed here.
                                                                                            id = R.id.layout_card_about;
                                                                                            LinearLayout layoutCardAbout = rootView.findViewById(id);
                                                                                            if (layoutCardAbout != null) {

                                                                                                id = R.id.layout_card_apps;
                                                                                                LinearLayout layoutCardApps = rootView.findViewById(id);
                                                                                                if (layoutCardApps != null) {

                                                                                                    id = R.id.layout_card_debug;
                                                                                                    LinearLayout layoutCardDebug = rootView.findViewById(id);
                                                                                                    if (layoutCardDebug != null) {

                                                                                                        id = R.id.layout_card_dev_info;
                                                                                                        LinearLayout layoutCardDevInfo = rootView.findViewById(id);
                                                                                                        if (layoutCardDevInfo != null) {

                                                                                                            id = R.id.layout_card_help;
                                                                                                            LinearLayout layoutCardHelp = rootView.findViewById(id);
                                                                                                            if (layoutCardHelp != null) {

                                                                                                                id = R.id.layout_card_store;
                                                                                                                LinearLayout layoutCardStore = rootView.findViewById(id);
                                                                                                                if (layoutCardStore != null) {

                                                                                                                    // Four layout_logs_ IDs follow, and each becomes a
                                                                                                                    // field with the same suffix; for example,
                                                                                                                    // layout_logs_ssl becomes layoutLogsSsl.
                                                                                                                    id = R.id.layout_logs_card;
                                                                                                                    LinearLayout layoutLogsCard = rootView.findViewById(id);
                                                                                                                    if (layoutLogsCard != null) {

                                                                                                                        id = R.id.layout_logs_pwifi;
                                                                                                                        LinearLayout layoutLogsPwifi = rootView.findViewById(id);
                                                                                                                        if (layoutLogsPwifi != null) {

                                                                                                                            id = R.id.layout_logs_ssl;
                                                                                                                            LinearLayout layoutLogsSsl = rootView.findViewById(id);
                                                                                                                            if (layoutLogsSsl != null) {

                                                                                                                                id = R.id.layout_logs_uninstall;
                                                                                                                                LinearLayout layoutLogsUninstall = rootView.findViewById(id);
                                                                                                                                if (layoutLogsUninstall != null) {

                                                                                                                                    id = R.id.layout_vpn_manager;
                                                                                                                                    LinearLayout layoutVpnManager = rootView.findViewById(id);
                                                                                                                                    if (layoutVpnManager != null) {

                                                                                                                                        id = R.id.layout_wifi_manager;
                                                                                                                                        LinearLayout layoutWifiManager = rootView.findViewById(id);
                                                                                                                                        if (layoutWifiManager != null) {

                                                                                                                                            id = R.id.tools_content;
                                                                                                                                            LinearLayout toolsContent = rootView.findViewById(id);
                                                                                                                                            if (toolsContent != null) {

                                                                                                                                                // tools_subheader is the last of 35 lookups. A
                                                                                                                                                // binding is created only when it is found.
                                                                                                                                                id = R.id.tools_subheader;
                                                                                                                                                TextView toolsSubheader = rootView.findViewById(id);
                                                                                                                                                if (toolsSubheader != null) {

                                                                                                                                                    // dashScroll fills both the rootView and the
                                                                                                                                                    // dashScroll parameters, so getRoot returns the same
                                                                                                                                                    // object that was cast before the guideline checks.
                                                                                                                                                    return new DashboardHomeBinding(dashScroll,
                                                                                                                                                            appsContent, appsSubheader,
                                                                                                                                                            dashCardAppsManager, dashCardAppsStore,
                                                                                                                                                            dashCardAppsStoreTv,
                                                                                                                                                            dashCardDebug, dashCardDeviceInfo,
                                                                                                                                                            dashCardInfoAbout, dashCardInfoHelp,
                                                                                                                                                            dashCardLogs, dashCardPublicWifi,
                                                                                                                                                            dashCardSSL, dashCardUninstall,
                                                                                                                                                            dashCardVPNManager, dashCardWifiManager,
                                                                                                                                                            dashContent, dashScroll,
                                                                                                                                                            guidelineEnd, guidelineStart, guidelineTop,
                                                                                                                                                            infoContent, infoSubheader,
                                                                                                                                                            layoutCardAbout,
                                                                                                                                                            layoutCardApps, layoutCardDebug,
                                                                                                                                                            layoutCardDevInfo, layoutCardHelp,
                                                                                                                                                            layoutCardStore, layoutLogsCard,
                                                                                                                                                            layoutLogsPwifi, layoutLogsSsl,
                                                                                                                                                            layoutLogsUninstall, layoutVpnManager,
                                                                                                                                                            layoutWifiManager, toolsContent,
                                                                                                                                                            toolsSubheader);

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
        // Reached only when a lookup returned null. getResourceName turns the int into a name of
        // the form package:id/entry, for example one ending in id/dashCardLogs when that card is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so bind and both inflate overloads need no throws
        // clause, and inflate lets it propagate unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
