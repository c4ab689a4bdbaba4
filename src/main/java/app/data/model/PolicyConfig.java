/*
 * Carries a flat set of device policy settings as nullable boxed Booleans, Integers, Strings and
 * string lists, filled once through a single positional constructor and read back through plain
 * getters. Value semantics come from equals, hashCode and toString, which walk the policy fields
 * in declaration order and treat null as a value of its own, so two configs built from equal
 * arguments compare equal and hash alike. The int id sits outside that scheme: it starts at 0,
 * changes only through setId, and takes no part in equality, hashing or the printed form. Lists
 * are held by reference, so changes made through a getter show up in later equals and hashCode
 * results.
 */
package app.data.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so equals can rely on instanceof without a subclass breaking symmetry. Each policy value
 * is a reference type, so null can stand for a value that was not supplied, distinct from false, 0
 * or an empty list.
 */
public final class PolicyConfig {
    /**
     * First of the hotspot switches. Like every Boolean here it may be null, and reading it as a
     * primitive (if (cfg.getAllowHotspot())) throws NullPointerException on null, so callers
     * either check for null or compare with Boolean.TRUE.equals.
     */
    public final Boolean _allow_hotspot;

    /**
     * Compared and hashed right after _allow_hotspot; moving a step in hashCode changes every hash
     * value produced, though equal configs still hash alike as long as equals and hashCode cover
     * the same fields.
     */
    public final Boolean _allow_hotspot_bt;

    public final Boolean _allow_hotspot_wifi;

    public final Boolean _allow_hotspot_usb;

    /**
     * Held as the caller's own ArrayList. An empty list and null are different values here: equals
     * tells them apart, hashCode gives 1 for the empty list and 0 for null, and toString prints []
     * versus null.
     */
    public final ArrayList<String> _blist;

    public final Boolean _ccblock;

    /**
     * Plain string compared with String.equals, so the match is exact and case-sensitive: "ON" and
     * "on" make two configs unequal.
     */
    public final String _debug_log;

    /**
     * Order inside the list matters: ArrayList.equals compares element by element, so the same
     * entries in a different order make two configs unequal and usually change the hash.
     */
    public final ArrayList<String> _domain_bypass_exception;

    /**
     * Same rules as the bypass list above: kept by reference, order-sensitive in equals and
     * hashCode, and distinct from null when empty.
     */
    public final ArrayList<String> _domain_block_exception;

    public final Boolean _duplicate_imei;

    public final Boolean _taskmanager;

    public final Boolean _groupmesearch;

    public final Boolean _otaupdate;

    public final Boolean _otaupdateapk;

    /**
     * Integer values compare by value through Integer.equals, so two separately boxed values such
     * as 500 are equal here even outside the small-value cache; comparing the getter results with
     * == would not be reliable.
     */
    public final Integer _whatsappimages;

    public final Integer _whatsappvideos;

    public final Integer _whatsappstatus;

    /**
     * Spelled without the leading underscore most fields use; getAllowAdb reads it, and equals,
     * hashCode and toString use this spelling, including the printed name allow_adb=.
     */
    public final Boolean allow_adb;

    public final Boolean allow_app_unknown_sources;

    public final Boolean allow_change_credentials;

    /**
     * Kept as an uninterpreted String; the class applies no format check, so any text, an empty
     * string or null is stored unchanged.
     */
    public final String _use_server;

    public final ArrayList<String> _device_task_block;

    /**
     * Printed in full by toString like every other field, so the string form of a config carries
     * this value as written.
     */
    public final String android_proxy_username;

    public final ArrayList<String> app_block_exceptions;

    public final ArrayList<String> app_block_udp_exceptions;

    public final ArrayList<String> app_bypass_exceptions;

    public final ArrayList<String> app_bypass_in_app_browser_rules;

    public final ArrayList<String> app_install_allow_rules;

    public final ArrayList<String> app_install_block_rules;

    /**
     * Compared by exact string value; nothing in this class restricts it to a fixed set of modes,
     * so an unexpected value reaches callers as is.
     */
    public final String app_mode;

    public final ArrayList<String> app_push_install_rules;

    public final String call_mode;

    /**
     * The four ip6tables and iptables lists are separate fields, each compared and hashed on its
     * own, so an entry present in the IPv4 list but missing from the IPv6 one still makes two
     * configs differ.
     */
    public final ArrayList<String> ip6tables_block_exceptions;

    public final ArrayList<String> ip6tables_bypass_exceptions;

    public final ArrayList<String> iptables_block_exceptions;

    public final ArrayList<String> iptables_bypass_exceptions;

    /**
     * The _state_ group follows the same null rules as the other Booleans; three values are
     * possible for each: true, false and null.
     */
    public final Boolean _state_icon;

    public final Boolean _state_store;

    public final Boolean _state_gstore;

    public final Boolean _state_pstore_search;

    public final Boolean _state_sdcard;

    public final Boolean _state_wifi;

    public final Boolean _state_wallpaper;

    public final Boolean _state_lockscreen;

    /**
     * List of strings held by reference; the class never reads its contents beyond equals,
     * hashCode and toString.
     */
    public final ArrayList<String> _disable_activities_list;

    public final ArrayList<String> _full_bypass_proxy_knox;

    public final ArrayList<String> _full_block_proxy_knox;

    /**
     * Unlike most fields, not final: any holder can reassign it after construction. Because equals
     * and hashCode read it, reassigning it while the object is a key in a HashMap or a member of a
     * HashSet leaves the object filed under its old hash.
     */
    public ArrayList<String> _force_install;

    /**
     * Also reassignable after construction, with the same effect on hashing as _force_install:
     * change it only while the config is not stored in a hash-based collection.
     */
    public ArrayList<String> _prevent_start;

    /**
     * Third reassignable field; it is a Boolean switch, unlike _allow_toggle_developer_options,
     * which is an Integer.
     */
    public Boolean _dev_options;

    public final Boolean _enforce_no_pin;

    public final Boolean _enforce_usb_block;

    public final Boolean _allow_clear_app_data;

    public final Boolean _allow_safe_mode;

    public final Boolean _allow_factory_reset;

    public final Boolean _allow_system_reset;

    public final Boolean _allow_toggle_device_admin;

    /**
     * Integer rather than Boolean, so it can carry more than two states; this class never
     * interprets the number and only compares, hashes and prints it.
     */
    public final Integer _allow_toggle_developer_options;

    public final Boolean _apn_enforce;

    public final Boolean _img_analyzer;

    /**
     * A count held as a nullable Integer with no range check, so zero, negative values and null
     * all pass through unchanged to callers.
     */
    public final Integer _login_failure_count;

    public final Boolean _allow_multi_user;

    public final Boolean _allow_appid_display;


    public final Boolean _ui_btn_public_wifi;

    public final Boolean _ui_btn_debug_mode;

    public final Boolean _ui_btn_uninstall;

    /**
     * The four _fire lists are separate, order-sensitive fields; equals compares them in the order
     * allow, deny, redirect, redirect exception.
     */
    public final ArrayList<String> _fireallow;

    public final ArrayList<String> _firedeny;

    public final ArrayList<String> _fireredirect;

    public final ArrayList<String> _fireredirectexception;

    public final Boolean _apn_enforce_v6;

    public final Boolean _global_proxy_off;


    public final Boolean _ui_btn_vpn;

    /**
     * Mode held as an uninterpreted String beside the VPN allow and deny lists; the class does not
     * check that it matches either list.
     */
    public final String _vpn_function_mode;

    public final ArrayList<String> _vpn_allow_list;

    public final ArrayList<String> _vpn_deny_list;

    /**
     * List of strings kept by reference like the others, and compared just before _firerules.
     */
    public final ArrayList<String> _force_restore_apps_list;

    /**
     * Last field in every walk: equals compares it last, hashCode adds it without a final
     * multiply, and toString prints it just before the closing parenthesis.
     */
    public final Boolean _firerules;


    /**
     * Returns the stored Boolean as is, null included; the getter adds no default.
     */
    public final Boolean getAllowSafeMode() {
        return _allow_safe_mode;
    }

    /**
     * Returns the boxed Integer; assigning the result to an int unboxes it and throws
     * NullPointerException when the field is null.
     */
    public final Integer getWhatsappVideos() {
        return _whatsappvideos;
    }

    public final Boolean getAllowSystemReset() {
        return _allow_system_reset;
    }

    /**
     * Record id kept apart from the policy values. The constructor never sets it, so it is 0 until
     * setId is called, and equals, hashCode and toString leave it out, so two configs that differ
     * only in id are equal.
     */
    public int id;

    /**
     * Only mutator for id. Since id is outside equals and hashCode, changing it does not move the
     * object to a different bucket in a hash-based collection.
     */
    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the Integer unchanged; callers treating it as a flag must decide for themselves what
     * null and each number mean.
     */
    public final Integer getAllowToggleDeveloperOptions() {
        return _allow_toggle_developer_options;
    }

    public final Boolean getAllowToggleDeviceAdmin() {
        return _allow_toggle_device_admin;
    }

    public final Boolean getApnEnforce() {
        return _apn_enforce;
    }

    public final Boolean getApnEnforceV6() {
        return _apn_enforce_v6;
    }

    /**
     * Hands out the internal list itself: adding or removing through it changes this config, its
     * hashCode and the outcome of later equals calls.
     */
    public final ArrayList<String> getBlist() {
        return _blist;
    }

    public final Boolean getCcblock() {
        return _ccblock;
    }

    public final String getDebugLog() {
        return _debug_log;
    }

    /**
     * Reads a field that can be reassigned, so two calls on the same object can return different
     * values.
     */
    public final Boolean getDevOptions() {
        return _dev_options;
    }

    public final ArrayList<String> getDeviceTaskBlock() {
        return _device_task_block;
    }

    public final ArrayList<String> getDisableActivitiesList() {
        return _disable_activities_list;
    }

    public final ArrayList<String> getDomainBlockException() {
        return _domain_block_exception;
    }

    public final ArrayList<String> getDomainBypassException() {
        return _domain_bypass_exception;
    }

    public final Boolean getDuplicateImei() {
        return _duplicate_imei;
    }

    public final Boolean getEnforceNoPin() {
        return _enforce_no_pin;
    }

    public final Boolean getEnforceUsbBlock() {
        return _enforce_usb_block;
    }

    /**
     * Returns the stored list reference, the same instance equals and hashCode read.
     */
    public final ArrayList<String> getFireallow() {
        return _fireallow;
    }

    public final ArrayList<String> getFiredeny() {
        return _firedeny;
    }

    public final ArrayList<String> getFireredirect() {
        return _fireredirect;
    }

    public final ArrayList<String> getFireredirectexception() {
        return _fireredirectexception;
    }

    public final Boolean getFirerules() {
        return _firerules;
    }

    /**
     * Like getDevOptions, this can return a different list over time because the field is
     * reassignable; it may also return null.
     */
    public final ArrayList<String> getForceInstall() {
        return _force_install;
    }

    public final ArrayList<String> getForceRestoreAppsList() {
        return _force_restore_apps_list;
    }

    public final ArrayList<String> getFullBlockProxyKnox() {
        return _full_block_proxy_knox;
    }

    public final ArrayList<String> getFullBypassProxyKnox() {
        return _full_bypass_proxy_knox;
    }

    /**
     * Getter name drops the underscore-free field name allow_adb into camel case; it is the only
     * path this class offers to that value besides the public field.
     */
    public final Boolean getAllowAdb() {
        return allow_adb;
    }

    public final Boolean getGlobalProxyOff() {
        return _global_proxy_off;
    }

    public final Boolean getAllowAppUnknownSources() {
        return allow_app_unknown_sources;
    }

    public final Boolean getGroupmesearch() {
        return _groupmesearch;
    }

    public final Boolean getAllowChangeCredentials() {
        return allow_change_credentials;
    }

    public final Boolean getImgAnalyzer() {
        return _img_analyzer;
    }

    /**
     * Returns the String as stored, with no trimming or defaulting.
     */
    public final String getAndroidProxyUsername() {
        return android_proxy_username;
    }

    public final Integer getLoginFailureCount() {
        return _login_failure_count;
    }

    public final ArrayList<String> getAppBlockExceptions() {
        return app_block_exceptions;
    }

    public final Boolean getOtaupdate() {
        return _otaupdate;
    }

    /**
     * Checks identity first, then type, then compares the policy fields in declaration order,
     * stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference skips straight to the else branch and returns true without reading any
        // field.
        if (this != o) {
            // instanceof is false for null, so equals(null) falls through to the false return.
            if (o instanceof PolicyConfig) {
                // The cast is sound because the class is final, so o is exactly a PolicyConfig
                // here.
                PolicyConfig other = (PolicyConfig) o;
                // Intrinsics.areEqual is Kotlin's null-safe equality: true when both sides are
                // null, false when only one is, otherwise the first value's equals. Lists
                // therefore match by size, order and element, Strings by exact characters and
                // Integers by value. id is not in this chain, and any new field has to be added
                // here, in hashCode and in toString together to keep them consistent.
                if (Intrinsics.areEqual(this._allow_hotspot, other._allow_hotspot) && Intrinsics.areEqual(this._allow_hotspot_bt, other._allow_hotspot_bt) && Intrinsics.areEqual(this._allow_hotspot_wifi, other._allow_hotspot_wifi) && Intrinsics.areEqual(this._allow_hotspot_usb, other._allow_hotspot_usb) && Intrinsics.areEqual(this._blist, other._blist) && Intrinsics.areEqual(this._ccblock, other._ccblock) && Intrinsics.areEqual(this._debug_log, other._debug_log) && Intrinsics.areEqual(this._domain_bypass_exception, other._domain_bypass_exception) && Intrinsics.areEqual(this._domain_block_exception, other._domain_block_exception) && Intrinsics.areEqual(this._duplicate_imei, other._duplicate_imei) && Intrinsics.areEqual(this._taskmanager, other._taskmanager) && Intrinsics.areEqual(this._groupmesearch, other._groupmesearch) && Intrinsics.areEqual(this._otaupdate, other._otaupdate) && Intrinsics.areEqual(this._otaupdateapk, other._otaupdateapk) && Intrinsics.areEqual(this._whatsappimages, other._whatsappimages) && Intrinsics.areEqual(this._whatsappvideos, other._whatsappvideos) && Intrinsics.areEqual(this._whatsappstatus, other._whatsappstatus) && Intrinsics.areEqual(this.allow_adb, other.allow_adb) && Intrinsics.areEqual(this.allow_app_unknown_sources, other.allow_app_unknown_sources) && Intrinsics.areEqual(this.allow_change_credentials, other.allow_change_credentials) && Intrinsics.areEqual(this._use_server, other._use_server) && Intrinsics.areEqual(this._device_task_block, other._device_task_block) && Intrinsics.areEqual(this.android_proxy_username, other.android_proxy_username) && Intrinsics.areEqual(this.app_block_exceptions, other.app_block_exceptions) && Intrinsics.areEqual(this.app_block_udp_exceptions, other.app_block_udp_exceptions) && Intrinsics.areEqual(this.app_bypass_exceptions, other.app_bypass_exceptions) && Intrinsics.areEqual(this.app_bypass_in_app_browser_rules, other.app_bypass_in_app_browser_rules) && Intrinsics.areEqual(this.app_install_allow_rules, other.app_install_allow_rules) && Intrinsics.areEqual(this.app_install_block_rules, other.app_install_block_rules) && Intrinsics.areEqual(this.app_mode, other.app_mode) && Intrinsics.areEqual(this.app_push_install_rules, other.app_push_install_rules) && Intrinsics.areEqual(this.call_mode, other.call_mode) && Intrinsics.areEqual(this.ip6tables_block_exceptions, other.ip6tables_block_exceptions) && Intrinsics.areEqual(this.ip6tables_bypass_exceptions, other.ip6tables_bypass_exceptions) && Intrinsics.areEqual(this.iptables_block_exceptions, other.iptables_block_exceptions) && Intrinsics.areEqual(this.iptables_bypass_exceptions, other.iptables_bypass_exceptions) && Intrinsics.areEqual(this._state_icon, other._state_icon) && Intrinsics.areEqual(this._state_store, other._state_store) && Intrinsics.areEqual(this._state_gstore, other._state_gstore) && Intrinsics.areEqual(this._state_pstore_search, other._state_pstore_search) && Intrinsics.areEqual(this._state_sdcard, other._state_sdcard) && Intrinsics.areEqual(this._state_wifi, other._state_wifi) && Intrinsics.areEqual(this._state_wallpaper, other._state_wallpaper) && Intrinsics.areEqual(this._state_lockscreen, other._state_lockscreen) && Intrinsics.areEqual(this._disable_activities_list, other._disable_activities_list) && Intrinsics.areEqual(this._full_bypass_proxy_knox, other._full_bypass_proxy_knox) && Intrinsics.areEqual(this._full_block_proxy_knox, other._full_block_proxy_knox) && Intrinsics.areEqual(this._force_install, other._force_install) && Intrinsics.areEqual(this._prevent_start, other._prevent_start) && Intrinsics.areEqual(this._dev_options, other._dev_options) && Intrinsics.areEqual(this._enforce_no_pin, other._enforce_no_pin) && Intrinsics.areEqual(this._enforce_usb_block, other._enforce_usb_block) && Intrinsics.areEqual(this._allow_clear_app_data, other._allow_clear_app_data) && Intrinsics.areEqual(this._allow_safe_mode, other._allow_safe_mode) && Intrinsics.areEqual(this._allow_factory_reset, other._allow_factory_reset) && Intrinsics.areEqual(this._allow_system_reset, other._allow_system_reset) && Intrinsics.areEqual(this._allow_toggle_device_admin, other._allow_toggle_device_admin) && Intrinsics.areEqual(this._allow_toggle_developer_options, other._allow_toggle_developer_options) && Intrinsics.areEqual(this._apn_enforce, other._apn_enforce) && Intrinsics.areEqual(this._img_analyzer, other._img_analyzer) && Intrinsics.areEqual(this._login_failure_count, other._login_failure_count) && Intrinsics.areEqual(this._allow_multi_user, other._allow_multi_user) && Intrinsics.areEqual(this._allow_appid_display, other._allow_appid_display) && Intrinsics.areEqual(this._ui_btn_public_wifi, other._ui_btn_public_wifi) && Intrinsics.areEqual(this._ui_btn_debug_mode, other._ui_btn_debug_mode)
                        && Intrinsics.areEqual(this._ui_btn_uninstall, other._ui_btn_uninstall) && Intrinsics.areEqual(this._fireallow, other._fireallow) && Intrinsics.areEqual(this._firedeny, other._firedeny) && Intrinsics.areEqual(this._fireredirect, other._fireredirect) && Intrinsics.areEqual(this._fireredirectexception, other._fireredirectexception) && Intrinsics.areEqual(this._apn_enforce_v6, other._apn_enforce_v6) && Intrinsics.areEqual(this._global_proxy_off, other._global_proxy_off) && Intrinsics.areEqual(this._ui_btn_vpn, other._ui_btn_vpn) && Intrinsics.areEqual(this._vpn_function_mode, other._vpn_function_mode) && Intrinsics.areEqual(this._vpn_allow_list, other._vpn_allow_list) && Intrinsics.areEqual(this._vpn_deny_list, other._vpn_deny_list) && Intrinsics.areEqual(this._force_restore_apps_list, other._force_restore_apps_list)
                        && Intrinsics.areEqual(this._firerules, other._firerules))
                    return true;
            }

            // Reached when o is not a PolicyConfig or when any compared field differs.
            return false;
        } else {
            // Identical references are equal by definition; this also keeps the long comparison
            // off the common self-check path.
            return true;
        }
    }

    /**
     * Returns the list reference; mutating it changes this config's equality and hash.
     */
    public final ArrayList<String> getAppBlockUdpExceptions() {
        return app_block_udp_exceptions;
    }

    public final Boolean getOtaupdateapk() {
        return _otaupdateapk;
    }

    public final ArrayList<String> getAppBypassExceptions() {
        return app_bypass_exceptions;
    }

    /**
     * Returns the current value of a reassignable field, possibly null.
     */
    public final ArrayList<String> getPreventStart() {
        return _prevent_start;
    }

    public final ArrayList<String> getAppBypassInAppBrowserRules() {
        return app_bypass_in_app_browser_rules;
    }

    public final Boolean getStateGstore() {
        return _state_gstore;
    }

    /**
     * Standard 31-multiplier hash over the same fields equals compares, in the same order, each
     * null counting as 0, so configs that equals reports as equal get equal hashes.
     */
    @Override
    public int hashCode() {
        // Worked start: _allow_hotspot true gives 1231 * 31 = 38161, false gives 1237 * 31 =
        // 38347, and null gives 0.
        int result = (_allow_hotspot != null ? _allow_hotspot.hashCode() : 0) * 31;
        Boolean bool = _allow_hotspot_bt;
        // Continuing the example with 38161: a null _allow_hotspot_bt gives (38161 + 0) * 31 =
        // 1182991, while true gives (38161 + 1231) * 31 = 1221152.
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _allow_hotspot_wifi;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _allow_hotspot_usb;
        // After a handful of steps the running int passes Integer.MAX_VALUE and wraps silently;
        // the wrap is deterministic, so equal inputs still give equal results.
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        ArrayList<String> list = _blist;
        // List.hashCode depends on every element in order; an empty list contributes 1 and null
        // contributes 0, matching equals, which also tells them apart.
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        bool = _ccblock;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        String string = _debug_log;
        // String.hashCode depends on every character, so a one-letter change in _debug_log almost
        // always changes the final hash.
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        list = _domain_bypass_exception;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _domain_block_exception;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        bool = _duplicate_imei;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _taskmanager;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _groupmesearch;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _otaupdate;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _otaupdateapk;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        Integer integer = _whatsappimages;
        // Integer.hashCode is the value itself, so an _whatsappimages of 5 adds exactly 5 before
        // the next multiply.
        result = (result + (integer != null ? integer.hashCode() : 0)) * 31;
        integer = _whatsappvideos;
        result = (result + (integer != null ? integer.hashCode() : 0)) * 31;
        integer = _whatsappstatus;
        result = (result + (integer != null ? integer.hashCode() : 0)) * 31;
        bool = allow_adb;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = allow_app_unknown_sources;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = allow_change_credentials;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        string = _use_server;
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        list = _device_task_block;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        string = android_proxy_username;
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        list = app_block_exceptions;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = app_block_udp_exceptions;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = app_bypass_exceptions;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = app_bypass_in_app_browser_rules;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = app_install_allow_rules;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = app_install_block_rules;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        string = app_mode;
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        list = app_push_install_rules;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        string = call_mode;
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        list = ip6tables_block_exceptions;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = ip6tables_bypass_exceptions;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = iptables_block_exceptions;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = iptables_bypass_exceptions;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        bool = _state_icon;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _state_store;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _state_gstore;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _state_pstore_search;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _state_sdcard;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _state_wifi;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _state_wallpaper;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _state_lockscreen;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        list = _disable_activities_list;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _full_bypass_proxy_knox;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _full_block_proxy_knox;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        // _force_install, _prevent_start and _dev_options are read at call time; since they can be
        // reassigned, the hash of one object can change between calls.
        list = _force_install;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _prevent_start;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        bool = _dev_options;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _enforce_no_pin;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _enforce_usb_block;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _allow_clear_app_data;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _allow_safe_mode;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _allow_factory_reset;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _allow_system_reset;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _allow_toggle_device_admin;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        integer = _allow_toggle_developer_options;
        // An Integer field, so its value is added directly rather than a Boolean's 1231 or 1237.
        result = (result + (integer != null ? integer.hashCode() : 0)) * 31;
        bool = _apn_enforce;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _img_analyzer;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        integer = _login_failure_count;
        // A null count adds 0, the same as a count of 0, so these two cases only differ through
        // equals, not through this step.
        result = (result + (integer != null ? integer.hashCode() : 0)) * 31;
        bool = _allow_multi_user;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _allow_appid_display;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _ui_btn_public_wifi;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _ui_btn_debug_mode;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _ui_btn_uninstall;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        list = _fireallow;
        // Each firewall list is folded in separately, in the same order equals compares them.
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _firedeny;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _fireredirect;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _fireredirectexception;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        bool = _apn_enforce_v6;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _global_proxy_off;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        bool = _ui_btn_vpn;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        string = _vpn_function_mode;
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        list = _vpn_allow_list;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _vpn_deny_list;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = _force_restore_apps_list;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        bool = _firerules;
        // The last field is added without the trailing * 31, ending the usual scheme; id is never
        // read.
        return result + (bool != null ? bool.hashCode() : 0);
    }

    public final ArrayList<String> getAppInstallAllowRules() {
        return app_install_allow_rules;
    }

    public final Boolean getStateIcon() {
        return _state_icon;
    }

    public final ArrayList<String> getAppInstallBlockRules() {
        return app_install_block_rules;
    }

    public final Boolean getStateLockscreen() {
        return _state_lockscreen;
    }

    public final String getAppMode() {
        return app_mode;
    }

    public final Boolean getStatePstoreSearch() {
        return _state_pstore_search;
    }

    public final ArrayList<String> getAppPushInstallRules() {
        return app_push_install_rules;
    }

    public final Boolean getStateSdcard() {
        return _state_sdcard;
    }

    public final String getCallMode() {
        return call_mode;
    }

    public final Boolean getStateStore() {
        return _state_store;
    }

    public final int getId() {
        return id;
    }

    public final Boolean getStateWallpaper() {
        return _state_wallpaper;
    }

    public final ArrayList<String> getIp6tablesBlockExceptions() {
        return ip6tables_block_exceptions;
    }

    public final Boolean getStateWifi() {
        return _state_wifi;
    }

    public final ArrayList<String> getIp6tablesBypassExceptions() {
        return ip6tables_bypass_exceptions;
    }

    public final Boolean getTaskmanager() {
        return _taskmanager;
    }

    public final ArrayList<String> getIptablesBlockExceptions() {
        return iptables_block_exceptions;
    }

    public final Boolean getUiBtnDebugMode() {
        return _ui_btn_debug_mode;
    }

    public final ArrayList<String> getIptablesBypassExceptions() {
        return iptables_bypass_exceptions;
    }

    public final Boolean getUiBtnPublicWifi() {
        return _ui_btn_public_wifi;
    }

    public final Boolean getAllowAppidDisplay() {
        return _allow_appid_display;
    }

    public final Boolean getUiBtnUninstall() {
        return _ui_btn_uninstall;
    }

    public final Boolean getAllowClearAppData() {
        return _allow_clear_app_data;
    }

    public final Boolean getUiBtnVpn() {
        return _ui_btn_vpn;
    }

    /**
     * Builds PolicyConfig(field=value, ...) with the declared field names; nulls print as null,
     * lists through ArrayList.toString as [a, b], and id is not printed.
     */
    @Override
    public String toString() {
        // Values are printed in full and unquoted, so a String containing ", " or ")" makes the
        // output ambiguous to split back apart; the text is for reading, not parsing.
        return "PolicyConfig(_allow_hotspot=" + this._allow_hotspot + ", _allow_hotspot_bt=" + this._allow_hotspot_bt + ", _allow_hotspot_wifi=" + this._allow_hotspot_wifi + ", _allow_hotspot_usb=" + this._allow_hotspot_usb + ", _blist=" + this._blist + ", _ccblock=" + this._ccblock + ", _debug_log=" + this._debug_log + ", _domain_bypass_exception=" + this._domain_bypass_exception + ", _domain_block_exception=" + this._domain_block_exception + ", _duplicate_imei=" + this._duplicate_imei + ", _taskmanager=" + this._taskmanager + ", _groupmesearch=" + this._groupmesearch + ", _otaupdate=" + this._otaupdate + ", _otaupdateapk=" + this._otaupdateapk + ", _whatsappimages=" + this._whatsappimages + ", _whatsappvideos=" + this._whatsappvideos + ", _whatsappstatus=" + this._whatsappstatus + ", allow_adb=" + this.allow_adb + ", allow_app_unknown_sources=" + this.allow_app_unknown_sources + ", allow_change_credentials=" + this.allow_change_credentials + ", _use_server=" + this._use_server + ", _device_task_block=" + this._device_task_block + ", android_proxy_username=" + this.android_proxy_username + ", app_block_exceptions=" + this.app_block_exceptions + ", app_block_udp_exceptions=" + this.app_block_udp_exceptions + ", app_bypass_exceptions=" + this.app_bypass_exceptions + ", app_bypass_in_app_browser_rules=" + this.app_bypass_in_app_browser_rules + ", app_install_allow_rules=" + this.app_install_allow_rules + ", app_install_block_rules=" + this.app_install_block_rules + ", app_mode=" + this.app_mode + ", app_push_install_rules=" + this.app_push_install_rules + ", call_mode=" + this.call_mode + ", ip6tables_block_exceptions=" + this.ip6tables_block_exceptions + ", ip6tables_bypass_exceptions=" + this.ip6tables_bypass_exceptions + ", iptables_block_exceptions=" + this.iptables_block_exceptions + ", iptables_bypass_exceptions=" + this.iptables_bypass_exceptions + ", _state_icon=" + this._state_icon + ", _state_store=" + this._state_store + ", _state_gstore=" + this._state_gstore + ", _state_pstore_search=" + this._state_pstore_search + ", _state_sdcard=" + this._state_sdcard + ", _state_wifi=" + this._state_wifi + ", _state_wallpaper=" + this._state_wallpaper + ", _state_lockscreen=" + this._state_lockscreen + ", _disable_activities_list=" + this._disable_activities_list + ", _full_bypass_proxy_knox=" + this._full_bypass_proxy_knox + ", _full_block_proxy_knox=" + this._full_block_proxy_knox + ", _force_install=" + this._force_install + ", _prevent_start=" + this._prevent_start + ", _dev_options=" + this._dev_options + ", _enforce_no_pin=" + this._enforce_no_pin + ", _enforce_usb_block=" + this._enforce_usb_block + ", _allow_clear_app_data=" + this._allow_clear_app_data + ", _allow_safe_mode=" + this._allow_safe_mode + ", _allow_factory_reset=" + this._allow_factory_reset + ", _allow_system_reset=" + this._allow_system_reset + ", _allow_toggle_device_admin=" + this._allow_toggle_device_admin + ", _allow_toggle_developer_options=" + this._allow_toggle_developer_options + ", _apn_enforce=" + this._apn_enforce + ", _img_analyzer=" + this._img_analyzer + ", _login_failure_count=" + this._login_failure_count + ", _allow_multi_user=" + this._allow_multi_user + ", _allow_appid_display=" + this._allow_appid_display + ", _ui_btn_public_wifi=" + this._ui_btn_public_wifi + ", _ui_btn_debug_mode=" + this._ui_btn_debug_mode + ", _ui_btn_uninstall=" + this._ui_btn_uninstall + ", _fireallow=" + this._fireallow + ", _firedeny=" + this._firedeny + ", _fireredirect=" + this._fireredirect + ", _fireredirectexception=" + this._fireredirectexception + ", _apn_enforce_v6=" + this._apn_enforce_v6 + ", _global_proxy_off=" + this._global_proxy_off + ", _ui_btn_vpn=" + this._ui_btn_vpn + ", _vpn_function_mode=" + this._vpn_function_mode + ", _vpn_allow_list=" + this._vpn_allow_list + ", _vpn_deny_list=" + this._vpn_deny_list + ", _force_restore_apps_list=" + this._force_restore_apps_list  + ", _firerules=" + this._firerules + ")";
    }

    /**
     * Returns the stored Boolean, which may be null.
     */
    public final Boolean getAllowFactoryReset() {
        return _allow_factory_reset;
    }

    public final String getUseServer() {
        return _use_server;
    }

    public final Boolean getAllowHotspot() {
        return _allow_hotspot;
    }

    /**
     * Returns the list reference that equals and hashCode read.
     */
    public final ArrayList<String> getVpnAllowList() {
        return _vpn_allow_list;
    }

    public final Boolean getAllowHotspotBt() {
        return _allow_hotspot_bt;
    }

    public final ArrayList<String> getVpnDenyList() {
        return _vpn_deny_list;
    }

    public final Boolean getAllowHotspotUsb() {
        return _allow_hotspot_usb;
    }

    public final String getVpnFunctionMode() {
        return _vpn_function_mode;
    }

    public final Boolean getAllowHotspotWifi() {
        return _allow_hotspot_wifi;
    }

    /**
     * Returns the boxed Integer; unboxing a null result throws.
     */
    public final Integer getWhatsappImages() {
        return _whatsappimages;
    }

    public final Boolean getAllowMultiUser() {
        return _allow_multi_user;
    }

    public final Integer getWhatsappStatus() {
        return _whatsappstatus;
    }

    /**
     * Takes every policy value positionally in declaration order and stores each one as is, with
     * no null checks, defaults or copies. Many neighbouring parameters share a type, so swapping
     * two Booleans or two lists compiles and silently stores them under the wrong fields.
     */
    public PolicyConfig(Boolean allowHotspot, Boolean allowHotspotBt, Boolean allowHotspotWifi, Boolean allowHotspotUsb,
                        ArrayList<String> blist, Boolean ccblock, String debugLog, ArrayList<String> domainBypassException,
                        ArrayList<String> domainBlockException, Boolean duplicateImei, Boolean taskmanager,
                        Boolean groupmesearch, Boolean otaupdate, Boolean otaupdateapk, Integer whatsappImages,
                        Integer whatsappVideos, Integer whatsappStatus, Boolean allowAdb, Boolean allowAppUnknownSources,
                        Boolean allowChangeCredentials, String useServer, ArrayList<String> deviceTaskBlock,
                        String androidProxyUsername, ArrayList<String> appBlockExceptions, ArrayList<String> appBlockUdpExceptions,
                        ArrayList<String> appBypassExceptions, ArrayList<String> appBypassInAppBrowserRules,
                        ArrayList<String> appInstallAllowRules, ArrayList<String> appInstallBlockRules,
                        String appMode, ArrayList<String> appPushInstallRules, String callMode,
                        ArrayList<String> ip6tablesBlockExceptions, ArrayList<String> ip6tablesBypassExceptions,
                        ArrayList<String> iptablesBlockExceptions, ArrayList<String> iptablesBypassExceptions,
                        Boolean stateIcon, Boolean stateStore, Boolean stateGstore, Boolean statePstoreSearch,
                        Boolean stateSdcard, Boolean stateWifi, Boolean stateWallpaper, Boolean stateLockscreen,
                        ArrayList<String> disableActivitiesList, ArrayList<String> fullBypassProxyKnox,
                        ArrayList<String> fullBlockProxyKnox, ArrayList<String> forceInstall,
                        ArrayList<String> preventStart, Boolean devOptions, Boolean enforceNoPin,
                        Boolean enforceUsbBlock, Boolean allowClearAppData, Boolean allowSafeMode,
                        Boolean allowFactoryReset, Boolean allowSystemReset, Boolean allowToggleDeviceAdmin,
                        Integer allowToggleDeveloperOptions, Boolean apnEnforce, Boolean imgAnalyzer, Integer loginFailureCount,
                        Boolean allowMultiUser, Boolean allowAppidDisplay, Boolean uiBtnPublicWifi,
                        Boolean uiBtnDebugMode, Boolean uiBtnUninstall,
                        ArrayList<String> fireallow, ArrayList<String> firedeny, ArrayList<String> fireredirect,
                        ArrayList<String> fireredirectexception, Boolean apnEnforceV6, Boolean globalProxyOff,
                        Boolean uiBtnVpn, String vpnFunctionMode, ArrayList<String> vpnAllowList, ArrayList<String> vpnDenyList,
                        ArrayList<String> forceRestoreAppsList, Boolean firerules) {

        // Each assignment keeps the caller's instance, so later changes the caller makes to a
        // passed list show through this config.
        _allow_hotspot = allowHotspot;
        _allow_hotspot_bt = allowHotspotBt;
        _allow_hotspot_wifi = allowHotspotWifi;
        _allow_hotspot_usb = allowHotspotUsb;
        _blist = blist;
        _ccblock = ccblock;
        _debug_log = debugLog;
        _domain_bypass_exception = domainBypassException;
        _domain_block_exception = domainBlockException;
        _duplicate_imei = duplicateImei;
        _taskmanager = taskmanager;
        _groupmesearch = groupmesearch;
        _otaupdate = otaupdate;
        _otaupdateapk = otaupdateapk;
        _whatsappimages = whatsappImages;
        _whatsappvideos = whatsappVideos;
        _whatsappstatus = whatsappStatus;
        allow_adb = allowAdb;
        allow_app_unknown_sources = allowAppUnknownSources;
        allow_change_credentials = allowChangeCredentials;
        // useServer is stored as given, whether empty, null or any other text.
        _use_server = useServer;
        _device_task_block = deviceTaskBlock;
        android_proxy_username = androidProxyUsername;
        app_block_exceptions = appBlockExceptions;
        app_block_udp_exceptions = appBlockUdpExceptions;
        app_bypass_exceptions = appBypassExceptions;
        app_bypass_in_app_browser_rules = appBypassInAppBrowserRules;
        app_install_allow_rules = appInstallAllowRules;
        app_install_block_rules = appInstallBlockRules;
        app_mode = appMode;
        app_push_install_rules = appPushInstallRules;
        call_mode = callMode;
        ip6tables_block_exceptions = ip6tablesBlockExceptions;
        ip6tables_bypass_exceptions = ip6tablesBypassExceptions;
        iptables_block_exceptions = iptablesBlockExceptions;
        iptables_bypass_exceptions = iptablesBypassExceptions;
        _state_icon = stateIcon;
        _state_store = stateStore;
        _state_gstore = stateGstore;
        _state_pstore_search = statePstoreSearch;
        _state_sdcard = stateSdcard;
        _state_wifi = stateWifi;
        _state_wallpaper = stateWallpaper;
        _state_lockscreen = stateLockscreen;
        _disable_activities_list = disableActivitiesList;
        _full_bypass_proxy_knox = fullBypassProxyKnox;
        _full_block_proxy_knox = fullBlockProxyKnox;
        // These three assignments set the fields that stay reassignable after construction.
        _force_install = forceInstall;
        _prevent_start = preventStart;
        _dev_options = devOptions;
        _enforce_no_pin = enforceNoPin;
        _enforce_usb_block = enforceUsbBlock;
        _allow_clear_app_data = allowClearAppData;
        _allow_safe_mode = allowSafeMode;
        _allow_factory_reset = allowFactoryReset;
        _allow_system_reset = allowSystemReset;
        _allow_toggle_device_admin = allowToggleDeviceAdmin;
        _allow_toggle_developer_options = allowToggleDeveloperOptions;
        _apn_enforce = apnEnforce;
        _img_analyzer = imgAnalyzer;
        // No bound is applied to loginFailureCount; whatever Integer arrives, null included, is
        // what getLoginFailureCount returns.
        _login_failure_count = loginFailureCount;
        _allow_multi_user = allowMultiUser;
        _allow_appid_display = allowAppidDisplay;
        _ui_btn_public_wifi = uiBtnPublicWifi;
        _ui_btn_debug_mode = uiBtnDebugMode;
        _ui_btn_uninstall = uiBtnUninstall;
        _fireallow = fireallow;
        _firedeny = firedeny;
        _fireredirect = fireredirect;
        _fireredirectexception = fireredirectexception;
        _apn_enforce_v6 = apnEnforceV6;
        _global_proxy_off = globalProxyOff;
        _ui_btn_vpn = uiBtnVpn;
        _vpn_function_mode = vpnFunctionMode;
        _vpn_allow_list = vpnAllowList;
        _vpn_deny_list = vpnDenyList;
        _force_restore_apps_list = forceRestoreAppsList;
        // id is not assigned here, so it keeps its default of 0 until setId is called.
        _firerules=firerules;
    }
}
