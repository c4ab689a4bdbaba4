/*
 * Inflates fragment_application_settings and resolves every settings control by id in the private
 * constructor, so that all of them exist before inflate returns. There are four RadioGroups, each
 * with its own RadioButtons (language, visible apps, order field and sort direction), plus one
 * CheckBox. Code that reads or changes a setting goes through these final fields and never looks
 * views up again.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmerio.mdm.mkadosh.R;

/**
 * Binding for fragment_application_settings: language, visible apps, order, direction, hidden services.
 */
public final class FragmentApplicationSettingsBinding implements ViewBinding {
    public final View rootView;
    public final RadioButton langSystem;
    public final RadioButton langEn;
    public final RadioButton langIw;
    public final RadioButton langFr;
    public final RadioGroup rgLanguage;
    /**
     * These three, like the order and direction fields below, are typed RadioButton even though
     * their names start with cb. Only cbShowHiddenServices is a CheckBox.
     */
    public final RadioButton cbVisibleAllApps;
    public final RadioButton cbVisibleSystemApps;
    public final RadioButton cbVisibleUserApps;
    public final RadioGroup rgVisibleApps;
    public final RadioButton cbOrderbyAppName;
    public final RadioButton cbOrderbyPackageName;
    public final RadioGroup rgOrderBy;
    public final RadioButton cbDisplayAscending;
    public final RadioButton cbDisplayDescending;
    public final RadioGroup rgDisplayOrder;
    /**
     * The only CheckBox in this binding, so it toggles on its own rather than being one choice in
     * a group.
     */
    public final CheckBox cbShowHiddenServices;

    /**
     * Each lookup is independent, so the order of the assignments does not matter. A missing id
     * leaves only that field null.
     */
    private FragmentApplicationSettingsBinding(View root) {
        this.rootView = root;
        this.langSystem = root.findViewById(R.id.lang_system);
        this.langEn = root.findViewById(R.id.lang_en);
        this.langIw = root.findViewById(R.id.lang_iw);
        this.langFr = root.findViewById(R.id.lang_fr);
        this.rgLanguage = root.findViewById(R.id.rg_language);
        this.cbVisibleAllApps = root.findViewById(R.id.cb_visible_all_apps);
        this.cbVisibleSystemApps = root.findViewById(R.id.cb_visible_system_apps);
        this.cbVisibleUserApps = root.findViewById(R.id.cb_visible_user_apps);
        this.rgVisibleApps = root.findViewById(R.id.rg_visible_apps);
        this.cbOrderbyAppName = root.findViewById(R.id.cb_orderby_app_name);
        this.cbOrderbyPackageName = root.findViewById(R.id.cb_orderby_package_name);
        this.rgOrderBy = root.findViewById(R.id.rg_order_by);
        this.cbDisplayAscending = root.findViewById(R.id.cb_display_ascending);
        this.cbDisplayDescending = root.findViewById(R.id.cb_display_descending);
        this.rgDisplayOrder = root.findViewById(R.id.rg_display_order);
        this.cbShowHiddenServices = root.findViewById(R.id.cb_show_hidden_services);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and not attached. The fragment has to return or add
        // getRoot() itself.
        return new FragmentApplicationSettingsBinding(inflater.inflate(R.layout.fragment_application_settings, null, false));
    }
}
