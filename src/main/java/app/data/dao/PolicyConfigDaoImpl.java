/*
 * Maps PolicyConfig objects to and from rows of the PolicyConfig table through Room. Writes go
 * through insert, which opens a transaction and lets the insertion adapter bind 79 values in
 * column order: nullable Booleans become 1, 0 or NULL, nullable Integers and Strings are stored as
 * they are, and string lists become text from the shared JsonListConverter. Reads come from
 * getAllPolicies, from getPolicy (fixed to id 0) and from getPoliciesLiveData (any id, run again
 * whenever the table changes). All three decode each column the same way, looking it up by name,
 * rebuilding the object through its positional constructor and then setting id. Column names, bind
 * positions and constructor order are written out separately in each place, so they stay in step
 * only when they are edited together.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.backoffice.JsonListConverter;
import app.data.model.PolicyConfig;

/**
 * Room access to the PolicyConfig table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PolicyConfigDaoImpl implements PolicyConfigDao {
    // Every query, the insert's transaction and the invalidation tracker behind
    // getPoliciesLiveData go through this database.
    private final RoomDatabase database;

    // Builds and runs the one INSERT OR REPLACE statement this class uses, and insert is its only
    // caller here. It is created on the same database as the field above, so the statement it
    // compiles runs on that database's connection and inside the transaction that insert opens.
    // The adapter asks its anonymous subclass for the SQL text and for a bind step. It then runs
    // that text with the values bind supplies, so the SQL and the bind positions must describe the
    // same 79 columns.
    private final EntityInsertionAdapter<PolicyConfig> insertionAdapter;

    // A single converter instance serves the insert binder and all three readers, so every list
    // column is written and read back by the same object. It is called on whichever thread runs
    // the write or the query. For getPoliciesLiveData that is the background thread Room uses to
    // run the LiveData query again, not the caller's thread. Nothing here synchronises access to
    // it.
    private final JsonListConverter converter = new JsonListConverter();

    // Stores the database and builds the insertion adapter, but runs no SQL itself. Statements are
    // compiled only later, when insert or a query needs them. The database passed in must be the
    // one that holds a PolicyConfig table with all 79 named columns, because every method below
    // queries that table by name and looks each column up by name.
    public PolicyConfigDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous subclass supplies the two things Room's insertion adapter needs: the SQL
        // text and a bind step that fills its placeholders from one PolicyConfig. For each insert
        // the adapter acquires the compiled statement, calls bind with the object and then
        // executes it. That is why bind has to set each of the 79 placeholders, one per column, on
        // every call.
        this.insertionAdapter = new EntityInsertionAdapter<PolicyConfig>(database) {
            @Override
            public String createQuery() {
                // The column list and the placeholder list both have 79 entries, and the Nth
                // placeholder receives whatever bind writes at index N. For example
                // allow_hotspot_usb, the fifth name, takes the value bound at 5. OR REPLACE means
                // that a new row which clashes with a stored one on a unique or primary key
                // constraint deletes the old row first instead of failing. So if id carries such a
                // constraint, inserting an object whose id is already stored overwrites that row
                // rather than throwing.
                return "INSERT OR REPLACE INTO `PolicyConfig` (`id`,`allow_hotspot`,`allow_hotspot_bt`,`allow_hotspot_wifi`,`allow_hotspot_usb`,`blist`,`ccblock`,`debuglog`,`domain_bypass_exception`,`domain_block_exception`,`duplicate_imei`,`taskmanager`,`groupmesearch`,`otaupdatesys`,`otaupdateapk`,`whatsappimages`,`whatsappvideos`,`whatsappstatus`,`allow_adb`,`allow_app_unknown_sources`,`allow_change_credentials`,`use_server`,`device_task_block`,`android_proxy_username`,`app_block_exceptions`,`app_block_udp_exceptions`,`app_bypass_exceptions`,`app_bypass_in_app_browser_rules`,`app_install_allow_rules`,`app_install_block_rules`,`app_mode`,`app_push_install_rules`,`call_mode`,`ip6tables_block_exceptions`,`ip6tables_bypass_exceptions`,`iptables_block_exceptions`,`iptables_bypass_exceptions`,`state_icon`,`state_store`,`state_gstore`,`state_pstore_search`,`state_sdcard`,`state_wifi`,`state_wallpaper`,`state_lockscreen`,`disable_activities_list`,`full_bypass_proxy_knox`,`full_block_proxy_knox`,`force_install`,`prevent_start`,`dev_options`,`enforce_no_pin`,`enforce_usb_block`,`allow_clear_app_data`,`allow_safe_mode`,`allow_factory_reset`,`allow_system_reset`,`allow_toggle_device_admin`,`allow_toggle_developer_options`,`apn_enforce`,`img_analyzer`,`login_failure_count`,`allow_multi_user`,`allow_appid_display`,`ui_btn_public_wifi`,`ui_btn_debug_mode`,`ui_btn_uninstall`,`fireAllow`,`fireDeny`,`fireRedirect`,`fireRedirectException`,`apn_enforce_v6`,`global_proxy_off`,`ui_btn_vpn`,`vpn_function_mode`,`vpn_allow_list`,`vpn_deny_list`,`force_restore_apps_list`,`fireRules`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PolicyConfig value) {
                // The id goes in first and unchanged, so the caller's object decides which row is
                // written. An object whose getId returns 0 is written to the row that getPolicy
                // reads, and one with id 7 is visible only through getAllPolicies or
                // getPoliciesLiveData(7). Nothing in this class assigns or increments ids.
                stmt.bindLong(1, value.getId());
                // Nullable Booleans are stored as integers with three states: TRUE becomes 1,
                // FALSE becomes 0, and null becomes SQL NULL through bindNull. Keeping null apart
                // from 0 lets the readers give back null for a setting that was never set, instead
                // of turning it into false. The same conditional and the same pair of branches
                // repeat for every Boolean column below, each with its own temporary and its own
                // index.
                final Integer _tmp = value.getAllowHotspot() == null ? null : (value.getAllowHotspot() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // Position 3 matches allow_hotspot_bt, the third name in the column list. The
                // positions here run in exactly the order of that list. Inserting a new column in
                // the middle of the SQL therefore shifts every later index by one, and every later
                // bind call would need renumbering to match.
                final Integer _tmp_1 = value.getAllowHotspotBt() == null ? null : (value.getAllowHotspotBt() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                // The same three-way mapping at position 4. For example a PolicyConfig whose
                // getAllowHotspotWifi returns FALSE binds 0 here. The readers later see 0 and turn
                // it back into FALSE, because they test the stored number against zero.
                final Integer _tmp_2 = value.getAllowHotspotWifi() == null ? null : (value.getAllowHotspotWifi() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_2);
                }
                // Position 5, allow_hotspot_usb, ends the run of four leading Boolean columns. The
                // next value, at position 6, is the first list column and goes through the
                // converter instead of the 0/1 mapping.
                final Integer _tmp_3 = value.getAllowHotspotUsb() == null ? null : (value.getAllowHotspotUsb() ? 1 : 0);
                if (_tmp_3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_3);
                }
                // List properties are stored as the text returned by converter.toJson. When that
                // returns null, the column gets NULL. The readers decode these columns with
                // converter.fromJson, so the two methods must stay inverses of each other or
                // stored lists will not read back.
                final String _tmp_4 = converter.toJson(value.getBlist());
                // The null test is made on the converter's output, not on the list itself. So
                // whether a null or an empty list is stored as NULL or as text depends only on
                // what toJson returns for it, and this method adds no rule of its own.
                if (_tmp_4 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_4);
                }
                // ccblock at position 7 uses the Boolean mapping again. getCcblock is called
                // twice, once for the null test and once for the value, so the getter has to
                // return the same answer both times for the stored value to match the test.
                final Integer _tmp_5 = value.getCcblock() == null ? null : (value.getCcblock() ? 1 : 0);
                if (_tmp_5 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_5);
                }
                // Plain String columns skip both the converter and the 0/1 mapping: the text is
                // bound unchanged, and only null becomes NULL. An empty string is stored as empty
                // text and reads back as an empty string, not as null, so the two stay distinct
                // across a write and a read.
                if (value.getDebugLog() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDebugLog());
                }
                // Positions 9 and 10 hold the two domain lists, each encoded on its own. Either
                // one can be NULL while the other holds text, and the readers decode each column
                // separately, so neither list depends on the other being present.
                final String _tmp_6 = converter.toJson(value.getDomainBypassException());
                if (_tmp_6 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_6);
                }
                final String _tmp_7 = converter.toJson(value.getDomainBlockException());
                if (_tmp_7 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_7);
                }
                // Positions 11 to 15 are five Boolean settings in a row, all using the 1, 0 or
                // NULL mapping. Their order must match duplicate_imei, taskmanager, groupmesearch,
                // otaupdatesys and otaupdateapk in the SQL. All five are integer columns, so
                // swapping two of these bind calls would store each value under the other's name
                // without any error.
                final Integer _tmp_8 = value.getDuplicateImei() == null ? null : (value.getDuplicateImei() ? 1 : 0);
                if (_tmp_8 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_8);
                }
                final Integer _tmp_9 = value.getTaskmanager() == null ? null : (value.getTaskmanager() ? 1 : 0);
                if (_tmp_9 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_9);
                }
                final Integer _tmp_10 = value.getGroupmesearch() == null ? null : (value.getGroupmesearch() ? 1 : 0);
                if (_tmp_10 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_10);
                }
                // getOtaupdate feeds the column named otaupdatesys, so the property name and the
                // column name differ. The readers use the same pairing when they look up
                // idx_otaupdate, so renaming either side means changing the SQL, this bind and the
                // three lookups.
                final Integer _tmp_11 = value.getOtaupdate() == null ? null : (value.getOtaupdate() ? 1 : 0);
                if (_tmp_11 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_11);
                }
                final Integer _tmp_12 = value.getOtaupdateapk() == null ? null : (value.getOtaupdateapk() ? 1 : 0);
                if (_tmp_12 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_12);
                }
                // Positions 16 to 18 hold nullable Integers, not Booleans, so they are stored as
                // their numeric value with no squeeze to 0 or 1: 3 is stored as 3 and reads back
                // as 3. The Integer is unboxed and widened to long for bindLong. A null takes the
                // bindNull branch, so unboxing never sees null.
                if (value.getWhatsappImages() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getWhatsappImages());
                }
                if (value.getWhatsappVideos() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getWhatsappVideos());
                }
                if (value.getWhatsappStatus() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getWhatsappStatus());
                }
                // allow_adb, allow_app_unknown_sources and allow_change_credentials, at positions
                // 19 to 21, return to the Boolean mapping after the three numeric columns. Each of
                // them reads back as null, FALSE or TRUE.
                final Integer _tmp_13 = value.getAllowAdb() == null ? null : (value.getAllowAdb() ? 1 : 0);
                if (_tmp_13 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_13);
                }
                final Integer _tmp_14 = value.getAllowAppUnknownSources() == null ? null : (value.getAllowAppUnknownSources() ? 1 : 0);
                if (_tmp_14 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_14);
                }
                final Integer _tmp_15 = value.getAllowChangeCredentials() == null ? null : (value.getAllowChangeCredentials() ? 1 : 0);
                if (_tmp_15 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_15);
                }
                // use_server at position 22 is bound as plain text. Nothing here checks its
                // format, so whatever string the object holds is exactly what the readers return
                // later.
                if (value.getUseServer() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getUseServer());
                }
                // device_task_block at 23 is a list column sitting between two string columns.
                // This shows that the positions follow the SQL column list rather than any
                // grouping by type, so each index has to be checked against that list and not
                // against its neighbours.
                final String _tmp_16 = converter.toJson(value.getDeviceTaskBlock());
                if (_tmp_16 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_16);
                }
                // android_proxy_username at 24 is plain text bound unchanged, with null stored as
                // NULL. It needs no converter, and the readers get it back with a single
                // getString.
                if (value.getAndroidProxyUsername() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAndroidProxyUsername());
                }
                // Positions 25 to 30 hold six list columns of app rules, each encoded through
                // toJson on its own. Any of them can be NULL independently of the others, and a
                // failure thrown inside toJson for one list stops the whole bind before the
                // statement runs.
                final String _tmp_17 = converter.toJson(value.getAppBlockExceptions());
                if (_tmp_17 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_17);
                }
                final String _tmp_18 = converter.toJson(value.getAppBlockUdpExceptions());
                if (_tmp_18 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_18);
                }
                final String _tmp_19 = converter.toJson(value.getAppBypassExceptions());
                if (_tmp_19 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_19);
                }
                final String _tmp_20 = converter.toJson(value.getAppBypassInAppBrowserRules());
                if (_tmp_20 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_20);
                }
                final String _tmp_21 = converter.toJson(value.getAppInstallAllowRules());
                if (_tmp_21 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_21);
                }
                final String _tmp_22 = converter.toJson(value.getAppInstallBlockRules());
                if (_tmp_22 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_22);
                }
                // app_mode at 31 and call_mode at 33 are plain strings. app_push_install_rules
                // sits between them at 32 as a list, so the three adjacent positions use two
                // different write paths.
                if (value.getAppMode() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getAppMode());
                }
                final String _tmp_23 = converter.toJson(value.getAppPushInstallRules());
                if (_tmp_23 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_23);
                }
                if (value.getCallMode() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getCallMode());
                }
                // Positions 34 to 37 are four rule lists, in the SQL's order: ip6tables block,
                // ip6tables bypass, iptables block, iptables bypass. All four are text columns, so
                // swapping two of these bind calls would store each list under the other's name
                // with no error from SQLite.
                final String _tmp_24 = converter.toJson(value.getIp6tablesBlockExceptions());
                if (_tmp_24 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_24);
                }
                final String _tmp_25 = converter.toJson(value.getIp6tablesBypassExceptions());
                if (_tmp_25 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_25);
                }
                final String _tmp_26 = converter.toJson(value.getIptablesBlockExceptions());
                if (_tmp_26 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_26);
                }
                final String _tmp_27 = converter.toJson(value.getIptablesBypassExceptions());
                if (_tmp_27 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, _tmp_27);
                }
                // Positions 38 to 45 are the eight state_ Boolean columns. A caller that leaves
                // one of them null gets NULL stored, and the readers return null for it. Code that
                // consumes a PolicyConfig therefore has three values to handle for each of these
                // settings.
                final Integer _tmp_28 = value.getStateIcon() == null ? null : (value.getStateIcon() ? 1 : 0);
                if (_tmp_28 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, _tmp_28);
                }
                final Integer _tmp_29 = value.getStateStore() == null ? null : (value.getStateStore() ? 1 : 0);
                if (_tmp_29 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_29);
                }
                final Integer _tmp_30 = value.getStateGstore() == null ? null : (value.getStateGstore() ? 1 : 0);
                if (_tmp_30 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindLong(40, _tmp_30);
                }
                final Integer _tmp_31 = value.getStatePstoreSearch() == null ? null : (value.getStatePstoreSearch() ? 1 : 0);
                if (_tmp_31 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindLong(41, _tmp_31);
                }
                final Integer _tmp_32 = value.getStateSdcard() == null ? null : (value.getStateSdcard() ? 1 : 0);
                if (_tmp_32 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindLong(42, _tmp_32);
                }
                final Integer _tmp_33 = value.getStateWifi() == null ? null : (value.getStateWifi() ? 1 : 0);
                if (_tmp_33 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindLong(43, _tmp_33);
                }
                final Integer _tmp_34 = value.getStateWallpaper() == null ? null : (value.getStateWallpaper() ? 1 : 0);
                if (_tmp_34 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindLong(44, _tmp_34);
                }
                final Integer _tmp_35 = value.getStateLockscreen() == null ? null : (value.getStateLockscreen() ? 1 : 0);
                if (_tmp_35 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, _tmp_35);
                }
                // disableActivitiesList is converter text. Null from toJson becomes NULL.
                final String _tmp_36 = converter.toJson(value.getDisableActivitiesList());
                if (_tmp_36 == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, _tmp_36);
                }
                // Positions 47 and 48 are the two full proxy lists. They are followed by
                // force_install at 49 and prevent_start at 50, and all four are encoded through
                // the converter, like disable_activities_list before them.
                final String _tmp_37 = converter.toJson(value.getFullBypassProxyKnox());
                if (_tmp_37 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, _tmp_37);
                }
                final String _tmp_38 = converter.toJson(value.getFullBlockProxyKnox());
                if (_tmp_38 == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, _tmp_38);
                }
                final String _tmp_39 = converter.toJson(value.getForceInstall());
                if (_tmp_39 == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, _tmp_39);
                }
                final String _tmp_40 = converter.toJson(value.getPreventStart());
                if (_tmp_40 == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, _tmp_40);
                }
                // Positions 51 to 58 switch back to Boolean columns, from dev_options through
                // allow_toggle_device_admin. Each one uses the same conditional, so a TRUE in any
                // of them is stored as 1.
                final Integer _tmp_41 = value.getDevOptions() == null ? null : (value.getDevOptions() ? 1 : 0);
                if (_tmp_41 == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindLong(51, _tmp_41);
                }
                final Integer _tmp_42 = value.getEnforceNoPin() == null ? null : (value.getEnforceNoPin() ? 1 : 0);
                if (_tmp_42 == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindLong(52, _tmp_42);
                }
                final Integer _tmp_43 = value.getEnforceUsbBlock() == null ? null : (value.getEnforceUsbBlock() ? 1 : 0);
                if (_tmp_43 == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindLong(53, _tmp_43);
                }
                final Integer _tmp_44 = value.getAllowClearAppData() == null ? null : (value.getAllowClearAppData() ? 1 : 0);
                if (_tmp_44 == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindLong(54, _tmp_44);
                }
                final Integer _tmp_45 = value.getAllowSafeMode() == null ? null : (value.getAllowSafeMode() ? 1 : 0);
                if (_tmp_45 == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindLong(55, _tmp_45);
                }
                final Integer _tmp_46 = value.getAllowFactoryReset() == null ? null : (value.getAllowFactoryReset() ? 1 : 0);
                if (_tmp_46 == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindLong(56, _tmp_46);
                }
                final Integer _tmp_47 = value.getAllowSystemReset() == null ? null : (value.getAllowSystemReset() ? 1 : 0);
                if (_tmp_47 == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindLong(57, _tmp_47);
                }
                final Integer _tmp_48 = value.getAllowToggleDeviceAdmin() == null ? null : (value.getAllowToggleDeviceAdmin() ? 1 : 0);
                if (_tmp_48 == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindLong(58, _tmp_48);
                }
                // allow_toggle_developer_options at 59 is an Integer property, not a Boolean,
                // though its neighbours are Booleans. Its number is stored unchanged, so 2 stays
                // 2. A Boolean column, by contrast, can only hold 0, 1 or NULL after a write from
                // this class.
                if (value.getAllowToggleDeveloperOptions() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindLong(59, value.getAllowToggleDeveloperOptions());
                }
                final Integer _tmp_49 = value.getApnEnforce() == null ? null : (value.getApnEnforce() ? 1 : 0);
                if (_tmp_49 == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindLong(60, _tmp_49);
                }
                // img_analyzer at 61 is a Boolean again, bound through its own temporary. The
                // numbering of the temporaries only has to be unique, but the index passed to
                // bindLong or bindNull must equal the column's position.
                final Integer _tmp_50 = value.getImgAnalyzer() == null ? null : (value.getImgAnalyzer() ? 1 : 0);
                if (_tmp_50 == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindLong(61, _tmp_50);
                }
                // login_failure_count at 62 is a nullable Integer stored as it is. A count of 0 is
                // bound as 0, and the reader keeps it apart from NULL because it checks isNull
                // before calling getInt. So zero failures and an unknown count stay distinct.
                if (value.getLoginFailureCount() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindLong(62, value.getLoginFailureCount());
                }
                // Positions 63 to 67 are Boolean settings: allow_multi_user, allow_appid_display
                // and three ui_btn_ columns. All of them use the same null, 0 or 1 encoding.
                final Integer _tmp_51 = value.getAllowMultiUser() == null ? null : (value.getAllowMultiUser() ? 1 : 0);
                if (_tmp_51 == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindLong(63, _tmp_51);
                }
                final Integer _tmp_52 = value.getAllowAppidDisplay() == null ? null : (value.getAllowAppidDisplay() ? 1 : 0);
                if (_tmp_52 == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindLong(64, _tmp_52);
                }
                final Integer _tmp_53 = value.getUiBtnPublicWifi() == null ? null : (value.getUiBtnPublicWifi() ? 1 : 0);
                if (_tmp_53 == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindLong(65, _tmp_53);
                }
                final Integer _tmp_54 = value.getUiBtnDebugMode() == null ? null : (value.getUiBtnDebugMode() ? 1 : 0);
                if (_tmp_54 == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindLong(66, _tmp_54);
                }
                final Integer _tmp_55 = value.getUiBtnUninstall() == null ? null : (value.getUiBtnUninstall() ? 1 : 0);
                if (_tmp_55 == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindLong(67, _tmp_55);
                }
                // Positions 68 to 71 are four list columns whose SQL names are in mixed case
                // (fireAllow, fireDeny, fireRedirect, fireRedirectException), while their getters
                // are spelled differently. The readers look each one up under the SQL spelling, so
                // the two spellings must not be confused when editing.
                final String _tmp_56 = converter.toJson(value.getFireallow());
                if (_tmp_56 == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, _tmp_56);
                }
                final String _tmp_57 = converter.toJson(value.getFiredeny());
                if (_tmp_57 == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, _tmp_57);
                }
                final String _tmp_58 = converter.toJson(value.getFireredirect());
                if (_tmp_58 == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, _tmp_58);
                }
                final String _tmp_59 = converter.toJson(value.getFireredirectexception());
                if (_tmp_59 == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, _tmp_59);
                }
                // apn_enforce_v6, global_proxy_off and ui_btn_vpn, at positions 72 to 74, are
                // Booleans with the usual mapping.
                final Integer _tmp_60 = value.getApnEnforceV6() == null ? null : (value.getApnEnforceV6() ? 1 : 0);
                if (_tmp_60 == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindLong(72, _tmp_60);
                }
                final Integer _tmp_61 = value.getGlobalProxyOff() == null ? null : (value.getGlobalProxyOff() ? 1 : 0);
                if (_tmp_61 == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindLong(73, _tmp_61);
                }
                final Integer _tmp_62 = value.getUiBtnVpn() == null ? null : (value.getUiBtnVpn() ? 1 : 0);
                if (_tmp_62 == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindLong(74, _tmp_62);
                }
                // vpn_function_mode at 75 is a plain string, placed just before the two vpn lists
                // at 76 and 77. Those two lists go through the converter.
                if (value.getVpnFunctionMode() == null) {
                    stmt.bindNull(75);
                } else {
                    stmt.bindString(75, value.getVpnFunctionMode());
                }
                final String _tmp_63 = converter.toJson(value.getVpnAllowList());
                if (_tmp_63 == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, _tmp_63);
                }
                final String _tmp_64 = converter.toJson(value.getVpnDenyList());
                if (_tmp_64 == null) {
                    stmt.bindNull(77);
                } else {
                    stmt.bindString(77, _tmp_64);
                }
                // force_restore_apps_list at 78 is the last list column. Like every list, its
                // stored text is whatever toJson produced, and only a null result from toJson
                // becomes NULL.
                final String _tmp_65 = converter.toJson(value.getForceRestoreAppsList());
                if (_tmp_65 == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindString(78, _tmp_65);
                }
                // fireRules at 79 fills the last placeholder. It is a Boolean column, although the
                // other fire columns before it are lists. Any new column would need its name and a
                // placeholder appended to the SQL and a bind at 80, plus a lookup and a
                // constructor argument in each reader.
                final Integer _tmp_66 = value.getFirerules() == null ? null : (value.getFirerules() ? 1 : 0);
                if (_tmp_66 == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindLong(79, _tmp_66);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<PolicyConfig>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PolicyConfig` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PolicyConfig value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    // Reads every row of the table in one pass and returns a new list with one PolicyConfig per
    // row. It runs synchronously on the calling thread and blocks until the whole cursor has been
    // read. An empty table gives an empty list, never null, because the list is created before the
    // loop and returned whether or not the loop ran.
    @Override
    public List<PolicyConfig> getAllPolicies() {
        // SELECT * has no WHERE and no ORDER BY, so every row is returned in whatever order SQLite
        // yields. Because the star expands to every column of the table, the code below finds each
        // column by name rather than trusting its position.
        String sql = "SELECT * FROM PolicyConfig";
        // acquire borrows a query object from Room's pool, sized for zero bound arguments. It has
        // to go back to the pool after use, which the finally block takes care of.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The check runs before any cursor exists, so a call from the wrong context fails with
        // nothing open that would need closing.
        database.assertNotSuspendingTransaction();
        // Passing false asks DBUtil not to copy the cursor, and null supplies no cancellation
        // signal. The query therefore runs to completion once started, and every row is read from
        // this cursor directly.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Each column index is resolved once, before the loop, rather than once per row.
            // getColumnIndexOrThrow throws if a name is absent from the result, so a table that
            // lacks any of these 79 columns fails here, before any object is built.
            final int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int idx_allowHotspot = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot");
            final int idx_allowHotspotBt = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_bt");
            final int idx_allowHotspotWifi = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_wifi");
            final int idx_allowHotspotUsb = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_usb");
            final int idx_blist = CursorUtil.getColumnIndexOrThrow(cursor, "blist");
            final int idx_ccblock = CursorUtil.getColumnIndexOrThrow(cursor, "ccblock");
            final int idx_debugLog = CursorUtil.getColumnIndexOrThrow(cursor, "debuglog");
            final int idx_domainBypassException = CursorUtil.getColumnIndexOrThrow(cursor, "domain_bypass_exception");
            final int idx_domainBlockException = CursorUtil.getColumnIndexOrThrow(cursor, "domain_block_exception");
            final int idx_duplicateImei = CursorUtil.getColumnIndexOrThrow(cursor, "duplicate_imei");
            final int idx_taskmanager = CursorUtil.getColumnIndexOrThrow(cursor, "taskmanager");
            final int idx_groupmesearch = CursorUtil.getColumnIndexOrThrow(cursor, "groupmesearch");
            // The SQL column otaupdatesys is stored in idx_otaupdate and later read into
            // _tmpOtaupdate. This is the same pairing that bind uses for getOtaupdate.
            final int idx_otaupdate = CursorUtil.getColumnIndexOrThrow(cursor, "otaupdatesys");
            final int idx_otaupdateapk = CursorUtil.getColumnIndexOrThrow(cursor, "otaupdateapk");
            final int idx_whatsappImages = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappimages");
            final int idx_whatsappVideos = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappvideos");
            final int idx_whatsappStatus = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappstatus");
            final int idx_allowAdb = CursorUtil.getColumnIndexOrThrow(cursor, "allow_adb");
            final int idx_allowAppUnknownSources = CursorUtil.getColumnIndexOrThrow(cursor, "allow_app_unknown_sources");
            final int idx_allowChangeCredentials = CursorUtil.getColumnIndexOrThrow(cursor, "allow_change_credentials");
            final int idx_useServer = CursorUtil.getColumnIndexOrThrow(cursor, "use_server");
            final int idx_deviceTaskBlock = CursorUtil.getColumnIndexOrThrow(cursor, "device_task_block");
            final int idx_androidProxyUsername = CursorUtil.getColumnIndexOrThrow(cursor, "android_proxy_username");
            final int idx_appBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_block_exceptions");
            final int idx_appBlockUdpExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_block_udp_exceptions");
            final int idx_appBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_bypass_exceptions");
            final int idx_appBypassInAppBrowserRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_bypass_in_app_browser_rules");
            final int idx_appInstallAllowRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_install_allow_rules");
            final int idx_appInstallBlockRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_install_block_rules");
            final int idx_appMode = CursorUtil.getColumnIndexOrThrow(cursor, "app_mode");
            final int idx_appPushInstallRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_push_install_rules");
            final int idx_callMode = CursorUtil.getColumnIndexOrThrow(cursor, "call_mode");
            final int idx_ip6tablesBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "ip6tables_block_exceptions");
            final int idx_ip6tablesBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "ip6tables_bypass_exceptions");
            final int idx_iptablesBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "iptables_block_exceptions");
            final int idx_iptablesBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "iptables_bypass_exceptions");
            final int idx_stateIcon = CursorUtil.getColumnIndexOrThrow(cursor, "state_icon");
            final int idx_stateStore = CursorUtil.getColumnIndexOrThrow(cursor, "state_store");
            final int idx_stateGstore = CursorUtil.getColumnIndexOrThrow(cursor, "state_gstore");
            final int idx_statePstoreSearch = CursorUtil.getColumnIndexOrThrow(cursor, "state_pstore_search");
            final int idx_stateSdcard = CursorUtil.getColumnIndexOrThrow(cursor, "state_sdcard");
            final int idx_stateWifi = CursorUtil.getColumnIndexOrThrow(cursor, "state_wifi");
            final int idx_stateWallpaper = CursorUtil.getColumnIndexOrThrow(cursor, "state_wallpaper");
            final int idx_stateLockscreen = CursorUtil.getColumnIndexOrThrow(cursor, "state_lockscreen");
            final int idx_disableActivitiesList = CursorUtil.getColumnIndexOrThrow(cursor, "disable_activities_list");
            final int idx_fullBypassProxyKnox = CursorUtil.getColumnIndexOrThrow(cursor, "full_bypass_proxy_knox");
            final int idx_fullBlockProxyKnox = CursorUtil.getColumnIndexOrThrow(cursor, "full_block_proxy_knox");
            final int idx_forceInstall = CursorUtil.getColumnIndexOrThrow(cursor, "force_install");
            final int idx_preventStart = CursorUtil.getColumnIndexOrThrow(cursor, "prevent_start");
            final int idx_devOptions = CursorUtil.getColumnIndexOrThrow(cursor, "dev_options");
            final int idx_enforceNoPin = CursorUtil.getColumnIndexOrThrow(cursor, "enforce_no_pin");
            final int idx_enforceUsbBlock = CursorUtil.getColumnIndexOrThrow(cursor, "enforce_usb_block");
            final int idx_allowClearAppData = CursorUtil.getColumnIndexOrThrow(cursor, "allow_clear_app_data");
            final int idx_allowSafeMode = CursorUtil.getColumnIndexOrThrow(cursor, "allow_safe_mode");
            final int idx_allowFactoryReset = CursorUtil.getColumnIndexOrThrow(cursor, "allow_factory_reset");
            final int idx_allowSystemReset = CursorUtil.getColumnIndexOrThrow(cursor, "allow_system_reset");
            final int idx_allowToggleDeviceAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "allow_toggle_device_admin");
            final int idx_allowToggleDeveloperOptions = CursorUtil.getColumnIndexOrThrow(cursor, "allow_toggle_developer_options");
            final int idx_apnEnforce = CursorUtil.getColumnIndexOrThrow(cursor, "apn_enforce");
            final int idx_imgAnalyzer = CursorUtil.getColumnIndexOrThrow(cursor, "img_analyzer");
            final int idx_loginFailureCount = CursorUtil.getColumnIndexOrThrow(cursor, "login_failure_count");
            final int idx_allowMultiUser = CursorUtil.getColumnIndexOrThrow(cursor, "allow_multi_user");
            final int idx_allowAppidDisplay = CursorUtil.getColumnIndexOrThrow(cursor, "allow_appid_display");
            final int idx_uiBtnPublicWifi = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_public_wifi");
            final int idx_uiBtnDebugMode = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_debug_mode");
            final int idx_uiBtnUninstall = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_uninstall");
            // The four mixed-case names are looked up exactly as the SQL spells them, so they must
            // match the column list in the insert statement character for character.
            final int idx_fireAllow = CursorUtil.getColumnIndexOrThrow(cursor, "fireAllow");
            final int idx_fireDeny = CursorUtil.getColumnIndexOrThrow(cursor, "fireDeny");
            final int idx_fireRedirect = CursorUtil.getColumnIndexOrThrow(cursor, "fireRedirect");
            final int idx_fireRedirectException = CursorUtil.getColumnIndexOrThrow(cursor, "fireRedirectException");
            final int idx_apnEnforceV6 = CursorUtil.getColumnIndexOrThrow(cursor, "apn_enforce_v6");
            final int idx_globalProxyOff = CursorUtil.getColumnIndexOrThrow(cursor, "global_proxy_off");
            final int idx_uiBtnVpn = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_vpn");
            final int idx_vpnFunctionMode = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_function_mode");
            final int idx_vpnAllowList = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_allow_list");
            final int idx_vpnDenyList = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_deny_list");
            final int idx_forceRestoreAppsList = CursorUtil.getColumnIndexOrThrow(cursor, "force_restore_apps_list");
            final int idx_firerules = CursorUtil.getColumnIndexOrThrow(cursor, "fireRules");
            // getCount sizes the list for the number of rows up front. For a table with 3 rows the
            // list starts with capacity 3 and never has to grow while the items are added.
            final List<PolicyConfig> result = new ArrayList<PolicyConfig>(cursor.getCount());
            // The cursor starts before the first row, and moveToNext returns false once it passes
            // the last row. An empty table therefore skips the loop entirely, and with 3 rows the
            // body runs exactly 3 times.
            while(cursor.moveToNext()) {
                final PolicyConfig item;
                final Boolean _tmpAllowHotspot;
                final Integer _tmp;
                // getInt on a NULL column yields 0, which would read as false. Testing isNull
                // first keeps an unset setting as null. For example a stored 0 gives FALSE, a
                // stored NULL gives null, and a stored 5 gives TRUE.
                if (cursor.isNull(idx_allowHotspot)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getInt(idx_allowHotspot);
                }
                // Any non-zero number maps to TRUE, not just 1. A value of 2 written by other code
                // therefore still reads as TRUE, and writing the object back through insert then
                // stores 1 in its place.
                _tmpAllowHotspot = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpAllowHotspotBt;
                final Integer _tmp_1;
                if (cursor.isNull(idx_allowHotspotBt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getInt(idx_allowHotspotBt);
                }
                _tmpAllowHotspotBt = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpAllowHotspotWifi;
                final Integer _tmp_2;
                if (cursor.isNull(idx_allowHotspotWifi)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getInt(idx_allowHotspotWifi);
                }
                _tmpAllowHotspotWifi = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpAllowHotspotUsb;
                final Integer _tmp_3;
                if (cursor.isNull(idx_allowHotspotUsb)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getInt(idx_allowHotspotUsb);
                }
                _tmpAllowHotspotUsb = _tmp_3 == null ? null : _tmp_3 != 0;
                final ArrayList<String> _tmpBlist;
                final String _tmp_4;
                // getString returns null for a NULL column, and that null goes straight to
                // fromJson with no check here. What fromJson returns for null therefore decides
                // the list value of an unset column.
                _tmp_4 = cursor.getString(idx_blist);
                _tmpBlist = converter.fromJson(_tmp_4);
                final Boolean _tmpCcblock;
                final Integer _tmp_5;
                if (cursor.isNull(idx_ccblock)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getInt(idx_ccblock);
                }
                _tmpCcblock = _tmp_5 == null ? null : _tmp_5 != 0;
                final String _tmpDebugLog;
                // debuglog is read with a plain getString, which returns null for NULL. Text
                // columns therefore need no isNull test, unlike the integer columns, where getInt
                // would turn NULL into 0.
                _tmpDebugLog = cursor.getString(idx_debugLog);
                final ArrayList<String> _tmpDomainBypassException;
                final String _tmp_6;
                _tmp_6 = cursor.getString(idx_domainBypassException);
                _tmpDomainBypassException = converter.fromJson(_tmp_6);
                final ArrayList<String> _tmpDomainBlockException;
                final String _tmp_7;
                _tmp_7 = cursor.getString(idx_domainBlockException);
                _tmpDomainBlockException = converter.fromJson(_tmp_7);
                final Boolean _tmpDuplicateImei;
                final Integer _tmp_8;
                if (cursor.isNull(idx_duplicateImei)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getInt(idx_duplicateImei);
                }
                _tmpDuplicateImei = _tmp_8 == null ? null : _tmp_8 != 0;
                final Boolean _tmpTaskmanager;
                final Integer _tmp_9;
                if (cursor.isNull(idx_taskmanager)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = cursor.getInt(idx_taskmanager);
                }
                _tmpTaskmanager = _tmp_9 == null ? null : _tmp_9 != 0;
                final Boolean _tmpGroupmesearch;
                final Integer _tmp_10;
                if (cursor.isNull(idx_groupmesearch)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(idx_groupmesearch);
                }
                _tmpGroupmesearch = _tmp_10 == null ? null : _tmp_10 != 0;
                final Boolean _tmpOtaupdate;
                final Integer _tmp_11;
                if (cursor.isNull(idx_otaupdate)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(idx_otaupdate);
                }
                _tmpOtaupdate = _tmp_11 == null ? null : _tmp_11 != 0;
                final Boolean _tmpOtaupdateapk;
                final Integer _tmp_12;
                if (cursor.isNull(idx_otaupdateapk)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = cursor.getInt(idx_otaupdateapk);
                }
                _tmpOtaupdateapk = _tmp_12 == null ? null : _tmp_12 != 0;
                // The three Integer columns here are read with getInt after the same isNull test
                // and then boxed. NULL stays null and a stored 0 stays 0, and neither value passes
                // through the non-zero test, so any number comes back unchanged.
                final Integer _tmpWhatsappImages;
                if (cursor.isNull(idx_whatsappImages)) {
                    _tmpWhatsappImages = null;
                } else {
                    _tmpWhatsappImages = cursor.getInt(idx_whatsappImages);
                }
                final Integer _tmpWhatsappVideos;
                if (cursor.isNull(idx_whatsappVideos)) {
                    _tmpWhatsappVideos = null;
                } else {
                    _tmpWhatsappVideos = cursor.getInt(idx_whatsappVideos);
                }
                final Integer _tmpWhatsappStatus;
                if (cursor.isNull(idx_whatsappStatus)) {
                    _tmpWhatsappStatus = null;
                } else {
                    _tmpWhatsappStatus = cursor.getInt(idx_whatsappStatus);
                }
                final Boolean _tmpAllowAdb;
                final Integer _tmp_13;
                if (cursor.isNull(idx_allowAdb)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = cursor.getInt(idx_allowAdb);
                }
                _tmpAllowAdb = _tmp_13 == null ? null : _tmp_13 != 0;
                final Boolean _tmpAllowAppUnknownSources;
                final Integer _tmp_14;
                if (cursor.isNull(idx_allowAppUnknownSources)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = cursor.getInt(idx_allowAppUnknownSources);
                }
                _tmpAllowAppUnknownSources = _tmp_14 == null ? null : _tmp_14 != 0;
                final Boolean _tmpAllowChangeCredentials;
                final Integer _tmp_15;
                if (cursor.isNull(idx_allowChangeCredentials)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = cursor.getInt(idx_allowChangeCredentials);
                }
                _tmpAllowChangeCredentials = _tmp_15 == null ? null : _tmp_15 != 0;
                final String _tmpUseServer;
                _tmpUseServer = cursor.getString(idx_useServer);
                final ArrayList<String> _tmpDeviceTaskBlock;
                final String _tmp_16;
                _tmp_16 = cursor.getString(idx_deviceTaskBlock);
                _tmpDeviceTaskBlock = converter.fromJson(_tmp_16);
                final String _tmpAndroidProxyUsername;
                _tmpAndroidProxyUsername = cursor.getString(idx_androidProxyUsername);
                final ArrayList<String> _tmpAppBlockExceptions;
                final String _tmp_17;
                _tmp_17 = cursor.getString(idx_appBlockExceptions);
                _tmpAppBlockExceptions = converter.fromJson(_tmp_17);
                final ArrayList<String> _tmpAppBlockUdpExceptions;
                final String _tmp_18;
                _tmp_18 = cursor.getString(idx_appBlockUdpExceptions);
                _tmpAppBlockUdpExceptions = converter.fromJson(_tmp_18);
                final ArrayList<String> _tmpAppBypassExceptions;
                final String _tmp_19;
                _tmp_19 = cursor.getString(idx_appBypassExceptions);
                _tmpAppBypassExceptions = converter.fromJson(_tmp_19);
                final ArrayList<String> _tmpAppBypassInAppBrowserRules;
                final String _tmp_20;
                _tmp_20 = cursor.getString(idx_appBypassInAppBrowserRules);
                _tmpAppBypassInAppBrowserRules = converter.fromJson(_tmp_20);
                final ArrayList<String> _tmpAppInstallAllowRules;
                final String _tmp_21;
                _tmp_21 = cursor.getString(idx_appInstallAllowRules);
                _tmpAppInstallAllowRules = converter.fromJson(_tmp_21);
                final ArrayList<String> _tmpAppInstallBlockRules;
                final String _tmp_22;
                _tmp_22 = cursor.getString(idx_appInstallBlockRules);
                _tmpAppInstallBlockRules = converter.fromJson(_tmp_22);
                final String _tmpAppMode;
                _tmpAppMode = cursor.getString(idx_appMode);
                final ArrayList<String> _tmpAppPushInstallRules;
                final String _tmp_23;
                _tmp_23 = cursor.getString(idx_appPushInstallRules);
                _tmpAppPushInstallRules = converter.fromJson(_tmp_23);
                final String _tmpCallMode;
                _tmpCallMode = cursor.getString(idx_callMode);
                final ArrayList<String> _tmpIp6tablesBlockExceptions;
                final String _tmp_24;
                _tmp_24 = cursor.getString(idx_ip6tablesBlockExceptions);
                _tmpIp6tablesBlockExceptions = converter.fromJson(_tmp_24);
                final ArrayList<String> _tmpIp6tablesBypassExceptions;
                final String _tmp_25;
                _tmp_25 = cursor.getString(idx_ip6tablesBypassExceptions);
                _tmpIp6tablesBypassExceptions = converter.fromJson(_tmp_25);
                final ArrayList<String> _tmpIptablesBlockExceptions;
                final String _tmp_26;
                _tmp_26 = cursor.getString(idx_iptablesBlockExceptions);
                _tmpIptablesBlockExceptions = converter.fromJson(_tmp_26);
                final ArrayList<String> _tmpIptablesBypassExceptions;
                final String _tmp_27;
                _tmp_27 = cursor.getString(idx_iptablesBypassExceptions);
                _tmpIptablesBypassExceptions = converter.fromJson(_tmp_27);
                final Boolean _tmpStateIcon;
                final Integer _tmp_28;
                if (cursor.isNull(idx_stateIcon)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = cursor.getInt(idx_stateIcon);
                }
                _tmpStateIcon = _tmp_28 == null ? null : _tmp_28 != 0;
                final Boolean _tmpStateStore;
                final Integer _tmp_29;
                if (cursor.isNull(idx_stateStore)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = cursor.getInt(idx_stateStore);
                }
                _tmpStateStore = _tmp_29 == null ? null : _tmp_29 != 0;
                final Boolean _tmpStateGstore;
                final Integer _tmp_30;
                if (cursor.isNull(idx_stateGstore)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = cursor.getInt(idx_stateGstore);
                }
                _tmpStateGstore = _tmp_30 == null ? null : _tmp_30 != 0;
                final Boolean _tmpStatePstoreSearch;
                final Integer _tmp_31;
                if (cursor.isNull(idx_statePstoreSearch)) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = cursor.getInt(idx_statePstoreSearch);
                }
                _tmpStatePstoreSearch = _tmp_31 == null ? null : _tmp_31 != 0;
                final Boolean _tmpStateSdcard;
                final Integer _tmp_32;
                if (cursor.isNull(idx_stateSdcard)) {
                    _tmp_32 = null;
                } else {
                    _tmp_32 = cursor.getInt(idx_stateSdcard);
                }
                _tmpStateSdcard = _tmp_32 == null ? null : _tmp_32 != 0;
                final Boolean _tmpStateWifi;
                final Integer _tmp_33;
                if (cursor.isNull(idx_stateWifi)) {
                    _tmp_33 = null;
                } else {
                    _tmp_33 = cursor.getInt(idx_stateWifi);
                }
                _tmpStateWifi = _tmp_33 == null ? null : _tmp_33 != 0;
                final Boolean _tmpStateWallpaper;
                final Integer _tmp_34;
                if (cursor.isNull(idx_stateWallpaper)) {
                    _tmp_34 = null;
                } else {
                    _tmp_34 = cursor.getInt(idx_stateWallpaper);
                }
                _tmpStateWallpaper = _tmp_34 == null ? null : _tmp_34 != 0;
                final Boolean _tmpStateLockscreen;
                final Integer _tmp_35;
                if (cursor.isNull(idx_stateLockscreen)) {
                    _tmp_35 = null;
                } else {
                    _tmp_35 = cursor.getInt(idx_stateLockscreen);
                }
                _tmpStateLockscreen = _tmp_35 == null ? null : _tmp_35 != 0;
                final ArrayList<String> _tmpDisableActivitiesList;
                final String _tmp_36;
                _tmp_36 = cursor.getString(idx_disableActivitiesList);
                _tmpDisableActivitiesList = converter.fromJson(_tmp_36);
                final ArrayList<String> _tmpFullBypassProxyKnox;
                final String _tmp_37;
                _tmp_37 = cursor.getString(idx_fullBypassProxyKnox);
                _tmpFullBypassProxyKnox = converter.fromJson(_tmp_37);
                final ArrayList<String> _tmpFullBlockProxyKnox;
                final String _tmp_38;
                _tmp_38 = cursor.getString(idx_fullBlockProxyKnox);
                _tmpFullBlockProxyKnox = converter.fromJson(_tmp_38);
                final ArrayList<String> _tmpForceInstall;
                final String _tmp_39;
                _tmp_39 = cursor.getString(idx_forceInstall);
                _tmpForceInstall = converter.fromJson(_tmp_39);
                final ArrayList<String> _tmpPreventStart;
                final String _tmp_40;
                _tmp_40 = cursor.getString(idx_preventStart);
                _tmpPreventStart = converter.fromJson(_tmp_40);
                final Boolean _tmpDevOptions;
                final Integer _tmp_41;
                if (cursor.isNull(idx_devOptions)) {
                    _tmp_41 = null;
                } else {
                    _tmp_41 = cursor.getInt(idx_devOptions);
                }
                _tmpDevOptions = _tmp_41 == null ? null : _tmp_41 != 0;
                final Boolean _tmpEnforceNoPin;
                final Integer _tmp_42;
                if (cursor.isNull(idx_enforceNoPin)) {
                    _tmp_42 = null;
                } else {
                    _tmp_42 = cursor.getInt(idx_enforceNoPin);
                }
                _tmpEnforceNoPin = _tmp_42 == null ? null : _tmp_42 != 0;
                final Boolean _tmpEnforceUsbBlock;
                final Integer _tmp_43;
                if (cursor.isNull(idx_enforceUsbBlock)) {
                    _tmp_43 = null;
                } else {
                    _tmp_43 = cursor.getInt(idx_enforceUsbBlock);
                }
                _tmpEnforceUsbBlock = _tmp_43 == null ? null : _tmp_43 != 0;
                final Boolean _tmpAllowClearAppData;
                final Integer _tmp_44;
                if (cursor.isNull(idx_allowClearAppData)) {
                    _tmp_44 = null;
                } else {
                    _tmp_44 = cursor.getInt(idx_allowClearAppData);
                }
                _tmpAllowClearAppData = _tmp_44 == null ? null : _tmp_44 != 0;
                final Boolean _tmpAllowSafeMode;
                final Integer _tmp_45;
                if (cursor.isNull(idx_allowSafeMode)) {
                    _tmp_45 = null;
                } else {
                    _tmp_45 = cursor.getInt(idx_allowSafeMode);
                }
                _tmpAllowSafeMode = _tmp_45 == null ? null : _tmp_45 != 0;
                final Boolean _tmpAllowFactoryReset;
                final Integer _tmp_46;
                if (cursor.isNull(idx_allowFactoryReset)) {
                    _tmp_46 = null;
                } else {
                    _tmp_46 = cursor.getInt(idx_allowFactoryReset);
                }
                _tmpAllowFactoryReset = _tmp_46 == null ? null : _tmp_46 != 0;
                final Boolean _tmpAllowSystemReset;
                final Integer _tmp_47;
                if (cursor.isNull(idx_allowSystemReset)) {
                    _tmp_47 = null;
                } else {
                    _tmp_47 = cursor.getInt(idx_allowSystemReset);
                }
                _tmpAllowSystemReset = _tmp_47 == null ? null : _tmp_47 != 0;
                final Boolean _tmpAllowToggleDeviceAdmin;
                final Integer _tmp_48;
                if (cursor.isNull(idx_allowToggleDeviceAdmin)) {
                    _tmp_48 = null;
                } else {
                    _tmp_48 = cursor.getInt(idx_allowToggleDeviceAdmin);
                }
                _tmpAllowToggleDeviceAdmin = _tmp_48 == null ? null : _tmp_48 != 0;
                // allow_toggle_developer_options is kept as an Integer, to match its write as a
                // raw number. Because it skips the non-zero test, a stored 2 reads back as 2
                // rather than TRUE.
                final Integer _tmpAllowToggleDeveloperOptions;
                if (cursor.isNull(idx_allowToggleDeveloperOptions)) {
                    _tmpAllowToggleDeveloperOptions = null;
                } else {
                    _tmpAllowToggleDeveloperOptions = cursor.getInt(idx_allowToggleDeveloperOptions);
                }
                final Boolean _tmpApnEnforce;
                final Integer _tmp_49;
                if (cursor.isNull(idx_apnEnforce)) {
                    _tmp_49 = null;
                } else {
                    _tmp_49 = cursor.getInt(idx_apnEnforce);
                }
                _tmpApnEnforce = _tmp_49 == null ? null : _tmp_49 != 0;
                final Boolean _tmpImgAnalyzer;
                final Integer _tmp_50;
                if (cursor.isNull(idx_imgAnalyzer)) {
                    _tmp_50 = null;
                } else {
                    _tmp_50 = cursor.getInt(idx_imgAnalyzer);
                }
                _tmpImgAnalyzer = _tmp_50 == null ? null : _tmp_50 != 0;
                // login_failure_count is read the same way: a stored 3 becomes Integer 3, and NULL
                // becomes null rather than 0.
                final Integer _tmpLoginFailureCount;
                if (cursor.isNull(idx_loginFailureCount)) {
                    _tmpLoginFailureCount = null;
                } else {
                    _tmpLoginFailureCount = cursor.getInt(idx_loginFailureCount);
                }
                final Boolean _tmpAllowMultiUser;
                final Integer _tmp_51;
                if (cursor.isNull(idx_allowMultiUser)) {
                    _tmp_51 = null;
                } else {
                    _tmp_51 = cursor.getInt(idx_allowMultiUser);
                }
                _tmpAllowMultiUser = _tmp_51 == null ? null : _tmp_51 != 0;
                final Boolean _tmpAllowAppidDisplay;
                final Integer _tmp_52;
                if (cursor.isNull(idx_allowAppidDisplay)) {
                    _tmp_52 = null;
                } else {
                    _tmp_52 = cursor.getInt(idx_allowAppidDisplay);
                }
                _tmpAllowAppidDisplay = _tmp_52 == null ? null : _tmp_52 != 0;
                final Boolean _tmpUiBtnPublicWifi;
                final Integer _tmp_53;
                if (cursor.isNull(idx_uiBtnPublicWifi)) {
                    _tmp_53 = null;
                } else {
                    _tmp_53 = cursor.getInt(idx_uiBtnPublicWifi);
                }
                _tmpUiBtnPublicWifi = _tmp_53 == null ? null : _tmp_53 != 0;
                final Boolean _tmpUiBtnDebugMode;
                final Integer _tmp_54;
                if (cursor.isNull(idx_uiBtnDebugMode)) {
                    _tmp_54 = null;
                } else {
                    _tmp_54 = cursor.getInt(idx_uiBtnDebugMode);
                }
                _tmpUiBtnDebugMode = _tmp_54 == null ? null : _tmp_54 != 0;
                final Boolean _tmpUiBtnUninstall;
                final Integer _tmp_55;
                if (cursor.isNull(idx_uiBtnUninstall)) {
                    _tmp_55 = null;
                } else {
                    _tmp_55 = cursor.getInt(idx_uiBtnUninstall);
                }
                _tmpUiBtnUninstall = _tmp_55 == null ? null : _tmp_55 != 0;
                // The four mixed-case columns, fireAllow through fireRedirectException, are
                // decoded as lists by the shared converter. Each getString result is passed to
                // fromJson as it is, including null for an unset column.
                final ArrayList<String> _tmpFireAllow;
                final String _tmp_56;
                _tmp_56 = cursor.getString(idx_fireAllow);
                _tmpFireAllow = converter.fromJson(_tmp_56);
                final ArrayList<String> _tmpFiredeny;
                final String _tmp_57;
                _tmp_57 = cursor.getString(idx_fireDeny);
                _tmpFiredeny = converter.fromJson(_tmp_57);
                final ArrayList<String> _tmpFireredirect;
                final String _tmp_58;
                _tmp_58 = cursor.getString(idx_fireRedirect);
                _tmpFireredirect = converter.fromJson(_tmp_58);
                final ArrayList<String> _tmpFireredirectexception;
                final String _tmp_59;
                _tmp_59 = cursor.getString(idx_fireRedirectException);
                _tmpFireredirectexception = converter.fromJson(_tmp_59);
                final Boolean _tmpApnEnforceV6;
                final Integer _tmp_60;
                if (cursor.isNull(idx_apnEnforceV6)) {
                    _tmp_60 = null;
                } else {
                    _tmp_60 = cursor.getInt(idx_apnEnforceV6);
                }
                _tmpApnEnforceV6 = _tmp_60 == null ? null : _tmp_60 != 0;
                final Boolean _tmpGlobalProxyOff;
                final Integer _tmp_61;
                if (cursor.isNull(idx_globalProxyOff)) {
                    _tmp_61 = null;
                } else {
                    _tmp_61 = cursor.getInt(idx_globalProxyOff);
                }
                _tmpGlobalProxyOff = _tmp_61 == null ? null : _tmp_61 != 0;
                final Boolean _tmpUiBtnVpn;
                final Integer _tmp_62;
                if (cursor.isNull(idx_uiBtnVpn)) {
                    _tmp_62 = null;
                } else {
                    _tmp_62 = cursor.getInt(idx_uiBtnVpn);
                }
                _tmpUiBtnVpn = _tmp_62 == null ? null : _tmp_62 != 0;
                final String _tmpVpnFunctionMode;
                _tmpVpnFunctionMode = cursor.getString(idx_vpnFunctionMode);
                final ArrayList<String> _tmpVpnAllowList;
                final String _tmp_63;
                _tmp_63 = cursor.getString(idx_vpnAllowList);
                _tmpVpnAllowList = converter.fromJson(_tmp_63);
                final ArrayList<String> _tmpVpnDenyList;
                final String _tmp_64;
                _tmp_64 = cursor.getString(idx_vpnDenyList);
                _tmpVpnDenyList = converter.fromJson(_tmp_64);
                final ArrayList<String> _tmpForceRestoreAppsList;
                final String _tmp_65;
                _tmp_65 = cursor.getString(idx_forceRestoreAppsList);
                _tmpForceRestoreAppsList = converter.fromJson(_tmp_65);
                final Boolean _tmpFirerules;
                final Integer _tmp_66;
                if (cursor.isNull(idx_firerules)) {
                    _tmp_66 = null;
                } else {
                    _tmp_66 = cursor.getInt(idx_firerules);
                }
                _tmpFirerules = _tmp_66 == null ? null : _tmp_66 != 0;
                // Each argument is positional, and many neighbours share a type: Boolean, String
                // or ArrayList. Two of them swapped here would still compile and would silently
                // cross the values between properties, so this call must follow the constructor's
                // parameter order exactly. id is not among the arguments.
                item = new PolicyConfig(_tmpAllowHotspot,_tmpAllowHotspotBt,_tmpAllowHotspotWifi,_tmpAllowHotspotUsb,_tmpBlist,_tmpCcblock,_tmpDebugLog,_tmpDomainBypassException,_tmpDomainBlockException,_tmpDuplicateImei,_tmpTaskmanager,_tmpGroupmesearch,_tmpOtaupdate,_tmpOtaupdateapk,_tmpWhatsappImages,_tmpWhatsappVideos,_tmpWhatsappStatus,_tmpAllowAdb,_tmpAllowAppUnknownSources,_tmpAllowChangeCredentials,_tmpUseServer,_tmpDeviceTaskBlock,_tmpAndroidProxyUsername,_tmpAppBlockExceptions,_tmpAppBlockUdpExceptions,_tmpAppBypassExceptions,_tmpAppBypassInAppBrowserRules,_tmpAppInstallAllowRules,_tmpAppInstallBlockRules,_tmpAppMode,_tmpAppPushInstallRules,_tmpCallMode,_tmpIp6tablesBlockExceptions,_tmpIp6tablesBypassExceptions,_tmpIptablesBlockExceptions,_tmpIptablesBypassExceptions,_tmpStateIcon,_tmpStateStore,_tmpStateGstore,_tmpStatePstoreSearch,_tmpStateSdcard,_tmpStateWifi,_tmpStateWallpaper,_tmpStateLockscreen,_tmpDisableActivitiesList,_tmpFullBypassProxyKnox,_tmpFullBlockProxyKnox,_tmpForceInstall,_tmpPreventStart,_tmpDevOptions,_tmpEnforceNoPin,_tmpEnforceUsbBlock,_tmpAllowClearAppData,_tmpAllowSafeMode,_tmpAllowFactoryReset,_tmpAllowSystemReset,_tmpAllowToggleDeviceAdmin,_tmpAllowToggleDeveloperOptions,_tmpApnEnforce,_tmpImgAnalyzer,_tmpLoginFailureCount,_tmpAllowMultiUser,_tmpAllowAppidDisplay,_tmpUiBtnPublicWifi,_tmpUiBtnDebugMode,_tmpUiBtnUninstall,_tmpFireAllow,_tmpFiredeny,_tmpFireredirect,_tmpFireredirectexception,_tmpApnEnforceV6,_tmpGlobalProxyOff,_tmpUiBtnVpn,_tmpVpnFunctionMode,_tmpVpnAllowList,_tmpVpnDenyList,_tmpForceRestoreAppsList,_tmpFirerules);
                // id is not a constructor argument, so it is set afterwards from the id column.
                // Without this the returned object would not carry the row's id, and writing it
                // back through insert would target some other row.
                item.setId(cursor.getInt(idx));
                result.add(item);
            }
            // The list is returned only after the finally block has closed the cursor. Every value
            // has already been read into the objects by then, so none of them depends on the open
            // cursor.
            return result;
        } finally {
            // The cursor is closed before the statement goes back to Room's pool. Both steps run
            // even when mapping throws, for example from a missing column or from fromJson, so a
            // failed read does not keep the cursor open.
            cursor.close();
            statement.release();
        }
    }

    // Returns the row stored under id 0 as a PolicyConfig, or null when no such row exists. It
    // queries synchronously on the calling thread, like getAllPolicies, and decodes each column by
    // the same rules, so a value stored by insert reads back the same way through either method.
    @Override
    public PolicyConfig getPolicy() {
        // The id 0 is written into the SQL text, so this method only ever reads the row stored
        // under id 0. Rows under other ids are visible only through getAllPolicies or
        // getPoliciesLiveData. A PolicyConfig inserted with id 0 is the one this method returns
        // later.
        String sql = "SELECT * FROM PolicyConfig WHERE id = 0";
        // No arguments are bound because the 0 is part of the SQL text, so the pooled query object
        // is acquired with an argument count of zero.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Same guard as in getAllPolicies, run before the query is opened.
        database.assertNotSuspendingTransaction();
        // The cursor is opened after the statement is acquired, and the finally block undoes the
        // two in reverse order: cursor first, statement second.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Same lookup as in getAllPolicies. A missing column throws before moveToFirst, so
            // the method never returns a partly filled object.
            final int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int idx_allowHotspot = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot");
            final int idx_allowHotspotBt = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_bt");
            final int idx_allowHotspotWifi = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_wifi");
            final int idx_allowHotspotUsb = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_usb");
            final int idx_blist = CursorUtil.getColumnIndexOrThrow(cursor, "blist");
            final int idx_ccblock = CursorUtil.getColumnIndexOrThrow(cursor, "ccblock");
            final int idx_debugLog = CursorUtil.getColumnIndexOrThrow(cursor, "debuglog");
            final int idx_domainBypassException = CursorUtil.getColumnIndexOrThrow(cursor, "domain_bypass_exception");
            final int idx_domainBlockException = CursorUtil.getColumnIndexOrThrow(cursor, "domain_block_exception");
            final int idx_duplicateImei = CursorUtil.getColumnIndexOrThrow(cursor, "duplicate_imei");
            final int idx_taskmanager = CursorUtil.getColumnIndexOrThrow(cursor, "taskmanager");
            final int idx_groupmesearch = CursorUtil.getColumnIndexOrThrow(cursor, "groupmesearch");
            final int idx_otaupdate = CursorUtil.getColumnIndexOrThrow(cursor, "otaupdatesys");
            final int idx_otaupdateapk = CursorUtil.getColumnIndexOrThrow(cursor, "otaupdateapk");
            final int idx_whatsappImages = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappimages");
            final int idx_whatsappVideos = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappvideos");
            final int idx_whatsappStatus = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappstatus");
            final int idx_allowAdb = CursorUtil.getColumnIndexOrThrow(cursor, "allow_adb");
            final int idx_allowAppUnknownSources = CursorUtil.getColumnIndexOrThrow(cursor, "allow_app_unknown_sources");
            final int idx_allowChangeCredentials = CursorUtil.getColumnIndexOrThrow(cursor, "allow_change_credentials");
            final int idx_useServer = CursorUtil.getColumnIndexOrThrow(cursor, "use_server");
            final int idx_deviceTaskBlock = CursorUtil.getColumnIndexOrThrow(cursor, "device_task_block");
            final int idx_androidProxyUsername = CursorUtil.getColumnIndexOrThrow(cursor, "android_proxy_username");
            final int idx_appBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_block_exceptions");
            final int idx_appBlockUdpExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_block_udp_exceptions");
            final int idx_appBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_bypass_exceptions");
            final int idx_appBypassInAppBrowserRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_bypass_in_app_browser_rules");
            final int idx_appInstallAllowRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_install_allow_rules");
            final int idx_appInstallBlockRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_install_block_rules");
            final int idx_appMode = CursorUtil.getColumnIndexOrThrow(cursor, "app_mode");
            final int idx_appPushInstallRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_push_install_rules");
            final int idx_callMode = CursorUtil.getColumnIndexOrThrow(cursor, "call_mode");
            final int idx_ip6tablesBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "ip6tables_block_exceptions");
            final int idx_ip6tablesBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "ip6tables_bypass_exceptions");
            final int idx_iptablesBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "iptables_block_exceptions");
            final int idx_iptablesBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "iptables_bypass_exceptions");
            final int idx_stateIcon = CursorUtil.getColumnIndexOrThrow(cursor, "state_icon");
            final int idx_stateStore = CursorUtil.getColumnIndexOrThrow(cursor, "state_store");
            final int idx_stateGstore = CursorUtil.getColumnIndexOrThrow(cursor, "state_gstore");
            final int idx_statePstoreSearch = CursorUtil.getColumnIndexOrThrow(cursor, "state_pstore_search");
            final int idx_stateSdcard = CursorUtil.getColumnIndexOrThrow(cursor, "state_sdcard");
            final int idx_stateWifi = CursorUtil.getColumnIndexOrThrow(cursor, "state_wifi");
            final int idx_stateWallpaper = CursorUtil.getColumnIndexOrThrow(cursor, "state_wallpaper");
            final int idx_stateLockscreen = CursorUtil.getColumnIndexOrThrow(cursor, "state_lockscreen");
            final int idx_disableActivitiesList = CursorUtil.getColumnIndexOrThrow(cursor, "disable_activities_list");
            final int idx_fullBypassProxyKnox = CursorUtil.getColumnIndexOrThrow(cursor, "full_bypass_proxy_knox");
            final int idx_fullBlockProxyKnox = CursorUtil.getColumnIndexOrThrow(cursor, "full_block_proxy_knox");
            final int idx_forceInstall = CursorUtil.getColumnIndexOrThrow(cursor, "force_install");
            final int idx_preventStart = CursorUtil.getColumnIndexOrThrow(cursor, "prevent_start");
            final int idx_devOptions = CursorUtil.getColumnIndexOrThrow(cursor, "dev_options");
            final int idx_enforceNoPin = CursorUtil.getColumnIndexOrThrow(cursor, "enforce_no_pin");
            final int idx_enforceUsbBlock = CursorUtil.getColumnIndexOrThrow(cursor, "enforce_usb_block");
            final int idx_allowClearAppData = CursorUtil.getColumnIndexOrThrow(cursor, "allow_clear_app_data");
            final int idx_allowSafeMode = CursorUtil.getColumnIndexOrThrow(cursor, "allow_safe_mode");
            final int idx_allowFactoryReset = CursorUtil.getColumnIndexOrThrow(cursor, "allow_factory_reset");
            final int idx_allowSystemReset = CursorUtil.getColumnIndexOrThrow(cursor, "allow_system_reset");
            final int idx_allowToggleDeviceAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "allow_toggle_device_admin");
            final int idx_allowToggleDeveloperOptions = CursorUtil.getColumnIndexOrThrow(cursor, "allow_toggle_developer_options");
            final int idx_apnEnforce = CursorUtil.getColumnIndexOrThrow(cursor, "apn_enforce");
            final int idx_imgAnalyzer = CursorUtil.getColumnIndexOrThrow(cursor, "img_analyzer");
            final int idx_loginFailureCount = CursorUtil.getColumnIndexOrThrow(cursor, "login_failure_count");
            final int idx_allowMultiUser = CursorUtil.getColumnIndexOrThrow(cursor, "allow_multi_user");
            final int idx_allowAppidDisplay = CursorUtil.getColumnIndexOrThrow(cursor, "allow_appid_display");
            final int idx_uiBtnPublicWifi = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_public_wifi");
            final int idx_uiBtnDebugMode = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_debug_mode");
            final int idx_uiBtnUninstall = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_uninstall");
            final int idx_fireAllow = CursorUtil.getColumnIndexOrThrow(cursor, "fireAllow");
            final int idx_fireDeny = CursorUtil.getColumnIndexOrThrow(cursor, "fireDeny");
            final int idx_fireRedirect = CursorUtil.getColumnIndexOrThrow(cursor, "fireRedirect");
            final int idx_fireRedirectException = CursorUtil.getColumnIndexOrThrow(cursor, "fireRedirectException");
            final int idx_apnEnforceV6 = CursorUtil.getColumnIndexOrThrow(cursor, "apn_enforce_v6");
            final int idx_globalProxyOff = CursorUtil.getColumnIndexOrThrow(cursor, "global_proxy_off");
            final int idx_uiBtnVpn = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_vpn");
            final int idx_vpnFunctionMode = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_function_mode");
            final int idx_vpnAllowList = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_allow_list");
            final int idx_vpnDenyList = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_deny_list");
            final int idx_forceRestoreAppsList = CursorUtil.getColumnIndexOrThrow(cursor, "force_restore_apps_list");
            final int idx_firerules = CursorUtil.getColumnIndexOrThrow(cursor, "fireRules");
            final PolicyConfig _result;
            // moveToFirst returns false for an empty result, which sends control to the else
            // branch. When it returns true, only this first row is decoded, and any further rows
            // in the cursor are ignored.
            if(cursor.moveToFirst()) {
                final Boolean _tmpAllowHotspot;
                final Integer _tmp;
                // Same null check before getInt as in getAllPolicies, so NULL stays null rather
                // than false.
                if (cursor.isNull(idx_allowHotspot)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getInt(idx_allowHotspot);
                }
                _tmpAllowHotspot = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpAllowHotspotBt;
                final Integer _tmp_1;
                if (cursor.isNull(idx_allowHotspotBt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getInt(idx_allowHotspotBt);
                }
                _tmpAllowHotspotBt = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpAllowHotspotWifi;
                final Integer _tmp_2;
                if (cursor.isNull(idx_allowHotspotWifi)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getInt(idx_allowHotspotWifi);
                }
                _tmpAllowHotspotWifi = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpAllowHotspotUsb;
                final Integer _tmp_3;
                if (cursor.isNull(idx_allowHotspotUsb)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getInt(idx_allowHotspotUsb);
                }
                _tmpAllowHotspotUsb = _tmp_3 == null ? null : _tmp_3 != 0;
                final ArrayList<String> _tmpBlist;
                final String _tmp_4;
                // A NULL column reaches fromJson as null, as in getAllPolicies.
                _tmp_4 = cursor.getString(idx_blist);
                _tmpBlist = converter.fromJson(_tmp_4);
                final Boolean _tmpCcblock;
                final Integer _tmp_5;
                if (cursor.isNull(idx_ccblock)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getInt(idx_ccblock);
                }
                _tmpCcblock = _tmp_5 == null ? null : _tmp_5 != 0;
                final String _tmpDebugLog;
                // Text columns need no conversion step: getString gives null for NULL and the
                // stored text otherwise, so debuglog is passed to the constructor as read.
                _tmpDebugLog = cursor.getString(idx_debugLog);
                final ArrayList<String> _tmpDomainBypassException;
                final String _tmp_6;
                _tmp_6 = cursor.getString(idx_domainBypassException);
                _tmpDomainBypassException = converter.fromJson(_tmp_6);
                final ArrayList<String> _tmpDomainBlockException;
                final String _tmp_7;
                _tmp_7 = cursor.getString(idx_domainBlockException);
                _tmpDomainBlockException = converter.fromJson(_tmp_7);
                final Boolean _tmpDuplicateImei;
                final Integer _tmp_8;
                if (cursor.isNull(idx_duplicateImei)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getInt(idx_duplicateImei);
                }
                _tmpDuplicateImei = _tmp_8 == null ? null : _tmp_8 != 0;
                final Boolean _tmpTaskmanager;
                final Integer _tmp_9;
                if (cursor.isNull(idx_taskmanager)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = cursor.getInt(idx_taskmanager);
                }
                _tmpTaskmanager = _tmp_9 == null ? null : _tmp_9 != 0;
                final Boolean _tmpGroupmesearch;
                final Integer _tmp_10;
                if (cursor.isNull(idx_groupmesearch)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(idx_groupmesearch);
                }
                _tmpGroupmesearch = _tmp_10 == null ? null : _tmp_10 != 0;
                final Boolean _tmpOtaupdate;
                final Integer _tmp_11;
                if (cursor.isNull(idx_otaupdate)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(idx_otaupdate);
                }
                _tmpOtaupdate = _tmp_11 == null ? null : _tmp_11 != 0;
                final Boolean _tmpOtaupdateapk;
                final Integer _tmp_12;
                if (cursor.isNull(idx_otaupdateapk)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = cursor.getInt(idx_otaupdateapk);
                }
                _tmpOtaupdateapk = _tmp_12 == null ? null : _tmp_12 != 0;
                // Integer columns keep their number, and only the Boolean ones go through the
                // non-zero test. So a stored 4 in this column comes back as 4, not TRUE.
                final Integer _tmpWhatsappImages;
                if (cursor.isNull(idx_whatsappImages)) {
                    _tmpWhatsappImages = null;
                } else {
                    _tmpWhatsappImages = cursor.getInt(idx_whatsappImages);
                }
                final Integer _tmpWhatsappVideos;
                if (cursor.isNull(idx_whatsappVideos)) {
                    _tmpWhatsappVideos = null;
                } else {
                    _tmpWhatsappVideos = cursor.getInt(idx_whatsappVideos);
                }
                final Integer _tmpWhatsappStatus;
                if (cursor.isNull(idx_whatsappStatus)) {
                    _tmpWhatsappStatus = null;
                } else {
                    _tmpWhatsappStatus = cursor.getInt(idx_whatsappStatus);
                }
                final Boolean _tmpAllowAdb;
                final Integer _tmp_13;
                if (cursor.isNull(idx_allowAdb)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = cursor.getInt(idx_allowAdb);
                }
                _tmpAllowAdb = _tmp_13 == null ? null : _tmp_13 != 0;
                final Boolean _tmpAllowAppUnknownSources;
                final Integer _tmp_14;
                if (cursor.isNull(idx_allowAppUnknownSources)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = cursor.getInt(idx_allowAppUnknownSources);
                }
                _tmpAllowAppUnknownSources = _tmp_14 == null ? null : _tmp_14 != 0;
                final Boolean _tmpAllowChangeCredentials;
                final Integer _tmp_15;
                if (cursor.isNull(idx_allowChangeCredentials)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = cursor.getInt(idx_allowChangeCredentials);
                }
                _tmpAllowChangeCredentials = _tmp_15 == null ? null : _tmp_15 != 0;
                // use_server, android_proxy_username, app_mode and call_mode are all single
                // getString reads here, exactly as in getAllPolicies. An empty stored string stays
                // empty rather than becoming null.
                final String _tmpUseServer;
                _tmpUseServer = cursor.getString(idx_useServer);
                final ArrayList<String> _tmpDeviceTaskBlock;
                final String _tmp_16;
                _tmp_16 = cursor.getString(idx_deviceTaskBlock);
                _tmpDeviceTaskBlock = converter.fromJson(_tmp_16);
                final String _tmpAndroidProxyUsername;
                _tmpAndroidProxyUsername = cursor.getString(idx_androidProxyUsername);
                final ArrayList<String> _tmpAppBlockExceptions;
                final String _tmp_17;
                _tmp_17 = cursor.getString(idx_appBlockExceptions);
                _tmpAppBlockExceptions = converter.fromJson(_tmp_17);
                final ArrayList<String> _tmpAppBlockUdpExceptions;
                final String _tmp_18;
                _tmp_18 = cursor.getString(idx_appBlockUdpExceptions);
                _tmpAppBlockUdpExceptions = converter.fromJson(_tmp_18);
                final ArrayList<String> _tmpAppBypassExceptions;
                final String _tmp_19;
                _tmp_19 = cursor.getString(idx_appBypassExceptions);
                _tmpAppBypassExceptions = converter.fromJson(_tmp_19);
                final ArrayList<String> _tmpAppBypassInAppBrowserRules;
                final String _tmp_20;
                _tmp_20 = cursor.getString(idx_appBypassInAppBrowserRules);
                _tmpAppBypassInAppBrowserRules = converter.fromJson(_tmp_20);
                final ArrayList<String> _tmpAppInstallAllowRules;
                final String _tmp_21;
                _tmp_21 = cursor.getString(idx_appInstallAllowRules);
                _tmpAppInstallAllowRules = converter.fromJson(_tmp_21);
                final ArrayList<String> _tmpAppInstallBlockRules;
                final String _tmp_22;
                _tmp_22 = cursor.getString(idx_appInstallBlockRules);
                _tmpAppInstallBlockRules = converter.fromJson(_tmp_22);
                final String _tmpAppMode;
                _tmpAppMode = cursor.getString(idx_appMode);
                final ArrayList<String> _tmpAppPushInstallRules;
                final String _tmp_23;
                _tmp_23 = cursor.getString(idx_appPushInstallRules);
                _tmpAppPushInstallRules = converter.fromJson(_tmp_23);
                final String _tmpCallMode;
                _tmpCallMode = cursor.getString(idx_callMode);
                final ArrayList<String> _tmpIp6tablesBlockExceptions;
                final String _tmp_24;
                _tmp_24 = cursor.getString(idx_ip6tablesBlockExceptions);
                _tmpIp6tablesBlockExceptions = converter.fromJson(_tmp_24);
                final ArrayList<String> _tmpIp6tablesBypassExceptions;
                final String _tmp_25;
                _tmp_25 = cursor.getString(idx_ip6tablesBypassExceptions);
                _tmpIp6tablesBypassExceptions = converter.fromJson(_tmp_25);
                final ArrayList<String> _tmpIptablesBlockExceptions;
                final String _tmp_26;
                _tmp_26 = cursor.getString(idx_iptablesBlockExceptions);
                _tmpIptablesBlockExceptions = converter.fromJson(_tmp_26);
                final ArrayList<String> _tmpIptablesBypassExceptions;
                final String _tmp_27;
                _tmp_27 = cursor.getString(idx_iptablesBypassExceptions);
                _tmpIptablesBypassExceptions = converter.fromJson(_tmp_27);
                final Boolean _tmpStateIcon;
                final Integer _tmp_28;
                if (cursor.isNull(idx_stateIcon)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = cursor.getInt(idx_stateIcon);
                }
                _tmpStateIcon = _tmp_28 == null ? null : _tmp_28 != 0;
                final Boolean _tmpStateStore;
                final Integer _tmp_29;
                if (cursor.isNull(idx_stateStore)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = cursor.getInt(idx_stateStore);
                }
                _tmpStateStore = _tmp_29 == null ? null : _tmp_29 != 0;
                final Boolean _tmpStateGstore;
                final Integer _tmp_30;
                if (cursor.isNull(idx_stateGstore)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = cursor.getInt(idx_stateGstore);
                }
                _tmpStateGstore = _tmp_30 == null ? null : _tmp_30 != 0;
                final Boolean _tmpStatePstoreSearch;
                final Integer _tmp_31;
                if (cursor.isNull(idx_statePstoreSearch)) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = cursor.getInt(idx_statePstoreSearch);
                }
                _tmpStatePstoreSearch = _tmp_31 == null ? null : _tmp_31 != 0;
                final Boolean _tmpStateSdcard;
                final Integer _tmp_32;
                if (cursor.isNull(idx_stateSdcard)) {
                    _tmp_32 = null;
                } else {
                    _tmp_32 = cursor.getInt(idx_stateSdcard);
                }
                _tmpStateSdcard = _tmp_32 == null ? null : _tmp_32 != 0;
                final Boolean _tmpStateWifi;
                final Integer _tmp_33;
                if (cursor.isNull(idx_stateWifi)) {
                    _tmp_33 = null;
                } else {
                    _tmp_33 = cursor.getInt(idx_stateWifi);
                }
                _tmpStateWifi = _tmp_33 == null ? null : _tmp_33 != 0;
                final Boolean _tmpStateWallpaper;
                final Integer _tmp_34;
                if (cursor.isNull(idx_stateWallpaper)) {
                    _tmp_34 = null;
                } else {
                    _tmp_34 = cursor.getInt(idx_stateWallpaper);
                }
                _tmpStateWallpaper = _tmp_34 == null ? null : _tmp_34 != 0;
                final Boolean _tmpStateLockscreen;
                final Integer _tmp_35;
                if (cursor.isNull(idx_stateLockscreen)) {
                    _tmp_35 = null;
                } else {
                    _tmp_35 = cursor.getInt(idx_stateLockscreen);
                }
                _tmpStateLockscreen = _tmp_35 == null ? null : _tmp_35 != 0;
                // These five list columns are each decoded by their own fromJson call. An
                // exception from any one of them leaves the method through the finally block, and
                // no object is returned.
                final ArrayList<String> _tmpDisableActivitiesList;
                final String _tmp_36;
                _tmp_36 = cursor.getString(idx_disableActivitiesList);
                _tmpDisableActivitiesList = converter.fromJson(_tmp_36);
                final ArrayList<String> _tmpFullBypassProxyKnox;
                final String _tmp_37;
                _tmp_37 = cursor.getString(idx_fullBypassProxyKnox);
                _tmpFullBypassProxyKnox = converter.fromJson(_tmp_37);
                final ArrayList<String> _tmpFullBlockProxyKnox;
                final String _tmp_38;
                _tmp_38 = cursor.getString(idx_fullBlockProxyKnox);
                _tmpFullBlockProxyKnox = converter.fromJson(_tmp_38);
                final ArrayList<String> _tmpForceInstall;
                final String _tmp_39;
                _tmp_39 = cursor.getString(idx_forceInstall);
                _tmpForceInstall = converter.fromJson(_tmp_39);
                final ArrayList<String> _tmpPreventStart;
                final String _tmp_40;
                _tmp_40 = cursor.getString(idx_preventStart);
                _tmpPreventStart = converter.fromJson(_tmp_40);
                final Boolean _tmpDevOptions;
                final Integer _tmp_41;
                if (cursor.isNull(idx_devOptions)) {
                    _tmp_41 = null;
                } else {
                    _tmp_41 = cursor.getInt(idx_devOptions);
                }
                _tmpDevOptions = _tmp_41 == null ? null : _tmp_41 != 0;
                final Boolean _tmpEnforceNoPin;
                final Integer _tmp_42;
                if (cursor.isNull(idx_enforceNoPin)) {
                    _tmp_42 = null;
                } else {
                    _tmp_42 = cursor.getInt(idx_enforceNoPin);
                }
                _tmpEnforceNoPin = _tmp_42 == null ? null : _tmp_42 != 0;
                final Boolean _tmpEnforceUsbBlock;
                final Integer _tmp_43;
                if (cursor.isNull(idx_enforceUsbBlock)) {
                    _tmp_43 = null;
                } else {
                    _tmp_43 = cursor.getInt(idx_enforceUsbBlock);
                }
                _tmpEnforceUsbBlock = _tmp_43 == null ? null : _tmp_43 != 0;
                final Boolean _tmpAllowClearAppData;
                final Integer _tmp_44;
                if (cursor.isNull(idx_allowClearAppData)) {
                    _tmp_44 = null;
                } else {
                    _tmp_44 = cursor.getInt(idx_allowClearAppData);
                }
                _tmpAllowClearAppData = _tmp_44 == null ? null : _tmp_44 != 0;
                final Boolean _tmpAllowSafeMode;
                final Integer _tmp_45;
                if (cursor.isNull(idx_allowSafeMode)) {
                    _tmp_45 = null;
                } else {
                    _tmp_45 = cursor.getInt(idx_allowSafeMode);
                }
                _tmpAllowSafeMode = _tmp_45 == null ? null : _tmp_45 != 0;
                final Boolean _tmpAllowFactoryReset;
                final Integer _tmp_46;
                if (cursor.isNull(idx_allowFactoryReset)) {
                    _tmp_46 = null;
                } else {
                    _tmp_46 = cursor.getInt(idx_allowFactoryReset);
                }
                _tmpAllowFactoryReset = _tmp_46 == null ? null : _tmp_46 != 0;
                final Boolean _tmpAllowSystemReset;
                final Integer _tmp_47;
                if (cursor.isNull(idx_allowSystemReset)) {
                    _tmp_47 = null;
                } else {
                    _tmp_47 = cursor.getInt(idx_allowSystemReset);
                }
                _tmpAllowSystemReset = _tmp_47 == null ? null : _tmp_47 != 0;
                final Boolean _tmpAllowToggleDeviceAdmin;
                final Integer _tmp_48;
                if (cursor.isNull(idx_allowToggleDeviceAdmin)) {
                    _tmp_48 = null;
                } else {
                    _tmp_48 = cursor.getInt(idx_allowToggleDeviceAdmin);
                }
                _tmpAllowToggleDeviceAdmin = _tmp_48 == null ? null : _tmp_48 != 0;
                // The Integer read for allow_toggle_developer_options, kept numeric as in
                // getAllPolicies, so the values 0, 1 and 2 come back unchanged.
                final Integer _tmpAllowToggleDeveloperOptions;
                if (cursor.isNull(idx_allowToggleDeveloperOptions)) {
                    _tmpAllowToggleDeveloperOptions = null;
                } else {
                    _tmpAllowToggleDeveloperOptions = cursor.getInt(idx_allowToggleDeveloperOptions);
                }
                final Boolean _tmpApnEnforce;
                final Integer _tmp_49;
                if (cursor.isNull(idx_apnEnforce)) {
                    _tmp_49 = null;
                } else {
                    _tmp_49 = cursor.getInt(idx_apnEnforce);
                }
                _tmpApnEnforce = _tmp_49 == null ? null : _tmp_49 != 0;
                final Boolean _tmpImgAnalyzer;
                final Integer _tmp_50;
                if (cursor.isNull(idx_imgAnalyzer)) {
                    _tmp_50 = null;
                } else {
                    _tmp_50 = cursor.getInt(idx_imgAnalyzer);
                }
                _tmpImgAnalyzer = _tmp_50 == null ? null : _tmp_50 != 0;
                final Integer _tmpLoginFailureCount;
                if (cursor.isNull(idx_loginFailureCount)) {
                    _tmpLoginFailureCount = null;
                } else {
                    _tmpLoginFailureCount = cursor.getInt(idx_loginFailureCount);
                }
                final Boolean _tmpAllowMultiUser;
                final Integer _tmp_51;
                if (cursor.isNull(idx_allowMultiUser)) {
                    _tmp_51 = null;
                } else {
                    _tmp_51 = cursor.getInt(idx_allowMultiUser);
                }
                _tmpAllowMultiUser = _tmp_51 == null ? null : _tmp_51 != 0;
                final Boolean _tmpAllowAppidDisplay;
                final Integer _tmp_52;
                if (cursor.isNull(idx_allowAppidDisplay)) {
                    _tmp_52 = null;
                } else {
                    _tmp_52 = cursor.getInt(idx_allowAppidDisplay);
                }
                _tmpAllowAppidDisplay = _tmp_52 == null ? null : _tmp_52 != 0;
                final Boolean _tmpUiBtnPublicWifi;
                final Integer _tmp_53;
                if (cursor.isNull(idx_uiBtnPublicWifi)) {
                    _tmp_53 = null;
                } else {
                    _tmp_53 = cursor.getInt(idx_uiBtnPublicWifi);
                }
                _tmpUiBtnPublicWifi = _tmp_53 == null ? null : _tmp_53 != 0;
                final Boolean _tmpUiBtnDebugMode;
                final Integer _tmp_54;
                if (cursor.isNull(idx_uiBtnDebugMode)) {
                    _tmp_54 = null;
                } else {
                    _tmp_54 = cursor.getInt(idx_uiBtnDebugMode);
                }
                _tmpUiBtnDebugMode = _tmp_54 == null ? null : _tmp_54 != 0;
                final Boolean _tmpUiBtnUninstall;
                final Integer _tmp_55;
                if (cursor.isNull(idx_uiBtnUninstall)) {
                    _tmp_55 = null;
                } else {
                    _tmp_55 = cursor.getInt(idx_uiBtnUninstall);
                }
                _tmpUiBtnUninstall = _tmp_55 == null ? null : _tmp_55 != 0;
                // The mixed-case list columns are decoded here with the same converter and the
                // same column names as in the other two readers.
                final ArrayList<String> _tmpFireAllow;
                final String _tmp_56;
                _tmp_56 = cursor.getString(idx_fireAllow);
                _tmpFireAllow = converter.fromJson(_tmp_56);
                final ArrayList<String> _tmpFiredeny;
                final String _tmp_57;
                _tmp_57 = cursor.getString(idx_fireDeny);
                _tmpFiredeny = converter.fromJson(_tmp_57);
                final ArrayList<String> _tmpFireredirect;
                final String _tmp_58;
                _tmp_58 = cursor.getString(idx_fireRedirect);
                _tmpFireredirect = converter.fromJson(_tmp_58);
                final ArrayList<String> _tmpFireredirectexception;
                final String _tmp_59;
                _tmp_59 = cursor.getString(idx_fireRedirectException);
                _tmpFireredirectexception = converter.fromJson(_tmp_59);
                final Boolean _tmpApnEnforceV6;
                final Integer _tmp_60;
                if (cursor.isNull(idx_apnEnforceV6)) {
                    _tmp_60 = null;
                } else {
                    _tmp_60 = cursor.getInt(idx_apnEnforceV6);
                }
                _tmpApnEnforceV6 = _tmp_60 == null ? null : _tmp_60 != 0;
                final Boolean _tmpGlobalProxyOff;
                final Integer _tmp_61;
                if (cursor.isNull(idx_globalProxyOff)) {
                    _tmp_61 = null;
                } else {
                    _tmp_61 = cursor.getInt(idx_globalProxyOff);
                }
                _tmpGlobalProxyOff = _tmp_61 == null ? null : _tmp_61 != 0;
                final Boolean _tmpUiBtnVpn;
                final Integer _tmp_62;
                if (cursor.isNull(idx_uiBtnVpn)) {
                    _tmp_62 = null;
                } else {
                    _tmp_62 = cursor.getInt(idx_uiBtnVpn);
                }
                _tmpUiBtnVpn = _tmp_62 == null ? null : _tmp_62 != 0;
                final String _tmpVpnFunctionMode;
                _tmpVpnFunctionMode = cursor.getString(idx_vpnFunctionMode);
                final ArrayList<String> _tmpVpnAllowList;
                final String _tmp_63;
                _tmp_63 = cursor.getString(idx_vpnAllowList);
                _tmpVpnAllowList = converter.fromJson(_tmp_63);
                final ArrayList<String> _tmpVpnDenyList;
                final String _tmp_64;
                _tmp_64 = cursor.getString(idx_vpnDenyList);
                _tmpVpnDenyList = converter.fromJson(_tmp_64);
                final ArrayList<String> _tmpForceRestoreAppsList;
                final String _tmp_65;
                _tmp_65 = cursor.getString(idx_forceRestoreAppsList);
                _tmpForceRestoreAppsList = converter.fromJson(_tmp_65);
                // fireRules is the last Boolean decoded before the object is built. A stored NULL
                // reaches the constructor as null, and a stored 1 as TRUE.
                final Boolean _tmpFirerules;
                final Integer _tmp_66;
                if (cursor.isNull(idx_firerules)) {
                    _tmp_66 = null;
                } else {
                    _tmp_66 = cursor.getInt(idx_firerules);
                }
                _tmpFirerules = _tmp_66 == null ? null : _tmp_66 != 0;
                // The same 78 arguments in the same positional order as in getAllPolicies.
                // Change all three readers together.
                _result = new PolicyConfig(_tmpAllowHotspot,_tmpAllowHotspotBt,_tmpAllowHotspotWifi,_tmpAllowHotspotUsb,_tmpBlist,_tmpCcblock,_tmpDebugLog,_tmpDomainBypassException,_tmpDomainBlockException,_tmpDuplicateImei,_tmpTaskmanager,_tmpGroupmesearch,_tmpOtaupdate,_tmpOtaupdateapk,_tmpWhatsappImages,_tmpWhatsappVideos,_tmpWhatsappStatus,_tmpAllowAdb,_tmpAllowAppUnknownSources,_tmpAllowChangeCredentials,_tmpUseServer,_tmpDeviceTaskBlock,_tmpAndroidProxyUsername,_tmpAppBlockExceptions,_tmpAppBlockUdpExceptions,_tmpAppBypassExceptions,_tmpAppBypassInAppBrowserRules,_tmpAppInstallAllowRules,_tmpAppInstallBlockRules,_tmpAppMode,_tmpAppPushInstallRules,_tmpCallMode,_tmpIp6tablesBlockExceptions,_tmpIp6tablesBypassExceptions,_tmpIptablesBlockExceptions,_tmpIptablesBypassExceptions,_tmpStateIcon,_tmpStateStore,_tmpStateGstore,_tmpStatePstoreSearch,_tmpStateSdcard,_tmpStateWifi,_tmpStateWallpaper,_tmpStateLockscreen,_tmpDisableActivitiesList,_tmpFullBypassProxyKnox,_tmpFullBlockProxyKnox,_tmpForceInstall,_tmpPreventStart,_tmpDevOptions,_tmpEnforceNoPin,_tmpEnforceUsbBlock,_tmpAllowClearAppData,_tmpAllowSafeMode,_tmpAllowFactoryReset,_tmpAllowSystemReset,_tmpAllowToggleDeviceAdmin,_tmpAllowToggleDeveloperOptions,_tmpApnEnforce,_tmpImgAnalyzer,_tmpLoginFailureCount,_tmpAllowMultiUser,_tmpAllowAppidDisplay,_tmpUiBtnPublicWifi,_tmpUiBtnDebugMode,_tmpUiBtnUninstall,_tmpFireAllow,_tmpFiredeny,_tmpFireredirect,_tmpFireredirectexception,_tmpApnEnforceV6,_tmpGlobalProxyOff,_tmpUiBtnVpn,_tmpVpnFunctionMode,_tmpVpnAllowList,_tmpVpnDenyList,_tmpForceRestoreAppsList,_tmpFirerules);
                // As in getAllPolicies, id is set after construction. Here it always comes from
                // the row with id 0.
                _result.setId(cursor.getInt(idx));
            } else {
                // With no row under id 0 the result is null, not an empty object, so callers must
                // test for null before reading any setting.
                _result = null;
            }
            // The return value is read before the finally block runs, so the caller gets the
            // decoded object after the cursor is closed and the statement is released.
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // Returns a LiveData that runs the id query again each time Room sees the PolicyConfig table
    // change, and emits the newly read list. The query runs on Room's background executor while
    // the LiveData has active observers, so nothing is read on the caller's thread. The first
    // value arrives only after the first run completes.
    @Override
    public LiveData<List<PolicyConfig>> getPoliciesLiveData(int id) {
        // Unlike getPolicy, the id comes from the caller and the result is a list. When no row
        // matches, the LiveData emits an empty list, not null.
        final String _sql = "SELECT * FROM PolicyConfig WHERE id = ?";
        // Acquired with room for one argument, matching the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite argument indexes start at 1. The id is bound once here, before the LiveData
        // exists, so every later run of the query uses this same id. Observing a different id
        // needs a new call.
        _statement.bindLong(_argIndex, id);
        // The table name array tells the invalidation tracker which table to watch. Any write that
        // touches PolicyConfig, including an insert under another id, triggers a new run even when
        // the row for this id did not change. The false argument means the query is not wrapped in
        // a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"PolicyConfig"}, false, new Callable<List<PolicyConfig>>() {
            @Override
            public List<PolicyConfig> call() throws Exception {
                // The same statement object, with the id already bound, is reused on every run.
                // Only the cursor is new each time.
                final Cursor cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name on every run, not once for the life of the
                    // LiveData. If a column is absent, call throws on that run before building any
                    // item.
                    final int idx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int idx_allowHotspot = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot");
                    final int idx_allowHotspotBt = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_bt");
                    final int idx_allowHotspotWifi = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_wifi");
                    final int idx_allowHotspotUsb = CursorUtil.getColumnIndexOrThrow(cursor, "allow_hotspot_usb");
                    final int idx_blist = CursorUtil.getColumnIndexOrThrow(cursor, "blist");
                    final int idx_ccblock = CursorUtil.getColumnIndexOrThrow(cursor, "ccblock");
                    final int idx_debugLog = CursorUtil.getColumnIndexOrThrow(cursor, "debuglog");
                    final int idx_domainBypassException = CursorUtil.getColumnIndexOrThrow(cursor, "domain_bypass_exception");
                    final int idx_domainBlockException = CursorUtil.getColumnIndexOrThrow(cursor, "domain_block_exception");
                    final int idx_duplicateImei = CursorUtil.getColumnIndexOrThrow(cursor, "duplicate_imei");
                    final int idx_taskmanager = CursorUtil.getColumnIndexOrThrow(cursor, "taskmanager");
                    final int idx_groupmesearch = CursorUtil.getColumnIndexOrThrow(cursor, "groupmesearch");
                    final int idx_otaupdate = CursorUtil.getColumnIndexOrThrow(cursor, "otaupdatesys");
                    final int idx_otaupdateapk = CursorUtil.getColumnIndexOrThrow(cursor, "otaupdateapk");
                    final int idx_whatsappImages = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappimages");
                    final int idx_whatsappVideos = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappvideos");
                    final int idx_whatsappStatus = CursorUtil.getColumnIndexOrThrow(cursor, "whatsappstatus");
                    final int idx_allowAdb = CursorUtil.getColumnIndexOrThrow(cursor, "allow_adb");
                    final int idx_allowAppUnknownSources = CursorUtil.getColumnIndexOrThrow(cursor, "allow_app_unknown_sources");
                    final int idx_allowChangeCredentials = CursorUtil.getColumnIndexOrThrow(cursor, "allow_change_credentials");
                    final int idx_useServer = CursorUtil.getColumnIndexOrThrow(cursor, "use_server");
                    final int idx_deviceTaskBlock = CursorUtil.getColumnIndexOrThrow(cursor, "device_task_block");
                    final int idx_androidProxyUsername = CursorUtil.getColumnIndexOrThrow(cursor, "android_proxy_username");
                    final int idx_appBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_block_exceptions");
                    final int idx_appBlockUdpExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_block_udp_exceptions");
                    final int idx_appBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "app_bypass_exceptions");
                    final int idx_appBypassInAppBrowserRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_bypass_in_app_browser_rules");
                    final int idx_appInstallAllowRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_install_allow_rules");
                    final int idx_appInstallBlockRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_install_block_rules");
                    final int idx_appMode = CursorUtil.getColumnIndexOrThrow(cursor, "app_mode");
                    final int idx_appPushInstallRules = CursorUtil.getColumnIndexOrThrow(cursor, "app_push_install_rules");
                    final int idx_callMode = CursorUtil.getColumnIndexOrThrow(cursor, "call_mode");
                    final int idx_ip6tablesBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "ip6tables_block_exceptions");
                    final int idx_ip6tablesBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "ip6tables_bypass_exceptions");
                    final int idx_iptablesBlockExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "iptables_block_exceptions");
                    final int idx_iptablesBypassExceptions = CursorUtil.getColumnIndexOrThrow(cursor, "iptables_bypass_exceptions");
                    final int idx_stateIcon = CursorUtil.getColumnIndexOrThrow(cursor, "state_icon");
                    final int idx_stateStore = CursorUtil.getColumnIndexOrThrow(cursor, "state_store");
                    final int idx_stateGstore = CursorUtil.getColumnIndexOrThrow(cursor, "state_gstore");
                    final int idx_statePstoreSearch = CursorUtil.getColumnIndexOrThrow(cursor, "state_pstore_search");
                    final int idx_stateSdcard = CursorUtil.getColumnIndexOrThrow(cursor, "state_sdcard");
                    final int idx_stateWifi = CursorUtil.getColumnIndexOrThrow(cursor, "state_wifi");
                    final int idx_stateWallpaper = CursorUtil.getColumnIndexOrThrow(cursor, "state_wallpaper");
                    final int idx_stateLockscreen = CursorUtil.getColumnIndexOrThrow(cursor, "state_lockscreen");
                    final int idx_disableActivitiesList = CursorUtil.getColumnIndexOrThrow(cursor, "disable_activities_list");
                    final int idx_fullBypassProxyKnox = CursorUtil.getColumnIndexOrThrow(cursor, "full_bypass_proxy_knox");
                    final int idx_fullBlockProxyKnox = CursorUtil.getColumnIndexOrThrow(cursor, "full_block_proxy_knox");
                    final int idx_forceInstall = CursorUtil.getColumnIndexOrThrow(cursor, "force_install");
                    final int idx_preventStart = CursorUtil.getColumnIndexOrThrow(cursor, "prevent_start");
                    final int idx_devOptions = CursorUtil.getColumnIndexOrThrow(cursor, "dev_options");
                    final int idx_enforceNoPin = CursorUtil.getColumnIndexOrThrow(cursor, "enforce_no_pin");
                    final int idx_enforceUsbBlock = CursorUtil.getColumnIndexOrThrow(cursor, "enforce_usb_block");
                    final int idx_allowClearAppData = CursorUtil.getColumnIndexOrThrow(cursor, "allow_clear_app_data");
                    final int idx_allowSafeMode = CursorUtil.getColumnIndexOrThrow(cursor, "allow_safe_mode");
                    final int idx_allowFactoryReset = CursorUtil.getColumnIndexOrThrow(cursor, "allow_factory_reset");
                    final int idx_allowSystemReset = CursorUtil.getColumnIndexOrThrow(cursor, "allow_system_reset");
                    final int idx_allowToggleDeviceAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "allow_toggle_device_admin");
                    final int idx_allowToggleDeveloperOptions = CursorUtil.getColumnIndexOrThrow(cursor, "allow_toggle_developer_options");
                    final int idx_apnEnforce = CursorUtil.getColumnIndexOrThrow(cursor, "apn_enforce");
                    final int idx_imgAnalyzer = CursorUtil.getColumnIndexOrThrow(cursor, "img_analyzer");
                    final int idx_loginFailureCount = CursorUtil.getColumnIndexOrThrow(cursor, "login_failure_count");
                    final int idx_allowMultiUser = CursorUtil.getColumnIndexOrThrow(cursor, "allow_multi_user");
                    final int idx_allowAppidDisplay = CursorUtil.getColumnIndexOrThrow(cursor, "allow_appid_display");
                    final int idx_uiBtnPublicWifi = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_public_wifi");
                    final int idx_uiBtnDebugMode = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_debug_mode");
                    final int idx_uiBtnUninstall = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_uninstall");
                    final int idx_fireAllow = CursorUtil.getColumnIndexOrThrow(cursor, "fireAllow");
                    final int idx_fireDeny = CursorUtil.getColumnIndexOrThrow(cursor, "fireDeny");
                    final int idx_fireRedirect = CursorUtil.getColumnIndexOrThrow(cursor, "fireRedirect");
                    final int idx_fireRedirectException = CursorUtil.getColumnIndexOrThrow(cursor, "fireRedirectException");
                    final int idx_apnEnforceV6 = CursorUtil.getColumnIndexOrThrow(cursor, "apn_enforce_v6");
                    final int idx_globalProxyOff = CursorUtil.getColumnIndexOrThrow(cursor, "global_proxy_off");
                    final int idx_uiBtnVpn = CursorUtil.getColumnIndexOrThrow(cursor, "ui_btn_vpn");
                    final int idx_vpnFunctionMode = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_function_mode");
                    final int idx_vpnAllowList = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_allow_list");
                    final int idx_vpnDenyList = CursorUtil.getColumnIndexOrThrow(cursor, "vpn_deny_list");
                    final int idx_forceRestoreAppsList = CursorUtil.getColumnIndexOrThrow(cursor, "force_restore_apps_list");
                    final int idx_firerules = CursorUtil.getColumnIndexOrThrow(cursor, "fireRules");
                    // A new list is built on every run. An observer that kept a previous emission
                    // therefore holds its own list, which is never changed afterwards by a later
                    // run.
                    final List<PolicyConfig> _result = new ArrayList<PolicyConfig>(cursor.getCount());
                    // With no matching row the loop body never runs, and the emitted value is the
                    // empty list created just above.
                    while(cursor.moveToNext()) {
                        final PolicyConfig _item;
                        final Boolean _tmpAllowHotspot;
                        final Integer _tmp;
                        if (cursor.isNull(idx_allowHotspot)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(idx_allowHotspot);
                        }
                        _tmpAllowHotspot = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpAllowHotspotBt;
                        final Integer _tmp_1;
                        if (cursor.isNull(idx_allowHotspotBt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getInt(idx_allowHotspotBt);
                        }
                        _tmpAllowHotspotBt = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Boolean _tmpAllowHotspotWifi;
                        final Integer _tmp_2;
                        if (cursor.isNull(idx_allowHotspotWifi)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getInt(idx_allowHotspotWifi);
                        }
                        _tmpAllowHotspotWifi = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpAllowHotspotUsb;
                        final Integer _tmp_3;
                        if (cursor.isNull(idx_allowHotspotUsb)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = cursor.getInt(idx_allowHotspotUsb);
                        }
                        _tmpAllowHotspotUsb = _tmp_3 == null ? null : _tmp_3 != 0;
                        final ArrayList<String> _tmpBlist;
                        final String _tmp_4;
                        // The list decoding matches the other readers: getString may return null,
                        // and the converter alone decides what that null becomes.
                        _tmp_4 = cursor.getString(idx_blist);
                        _tmpBlist = converter.fromJson(_tmp_4);
                        final Boolean _tmpCcblock;
                        final Integer _tmp_5;
                        if (cursor.isNull(idx_ccblock)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = cursor.getInt(idx_ccblock);
                        }
                        _tmpCcblock = _tmp_5 == null ? null : _tmp_5 != 0;
                        final String _tmpDebugLog;
                        _tmpDebugLog = cursor.getString(idx_debugLog);
                        final ArrayList<String> _tmpDomainBypassException;
                        final String _tmp_6;
                        _tmp_6 = cursor.getString(idx_domainBypassException);
                        _tmpDomainBypassException = converter.fromJson(_tmp_6);
                        final ArrayList<String> _tmpDomainBlockException;
                        final String _tmp_7;
                        _tmp_7 = cursor.getString(idx_domainBlockException);
                        _tmpDomainBlockException = converter.fromJson(_tmp_7);
                        final Boolean _tmpDuplicateImei;
                        final Integer _tmp_8;
                        if (cursor.isNull(idx_duplicateImei)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = cursor.getInt(idx_duplicateImei);
                        }
                        _tmpDuplicateImei = _tmp_8 == null ? null : _tmp_8 != 0;
                        final Boolean _tmpTaskmanager;
                        final Integer _tmp_9;
                        if (cursor.isNull(idx_taskmanager)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = cursor.getInt(idx_taskmanager);
                        }
                        _tmpTaskmanager = _tmp_9 == null ? null : _tmp_9 != 0;
                        final Boolean _tmpGroupmesearch;
                        final Integer _tmp_10;
                        if (cursor.isNull(idx_groupmesearch)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = cursor.getInt(idx_groupmesearch);
                        }
                        _tmpGroupmesearch = _tmp_10 == null ? null : _tmp_10 != 0;
                        final Boolean _tmpOtaupdate;
                        final Integer _tmp_11;
                        if (cursor.isNull(idx_otaupdate)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = cursor.getInt(idx_otaupdate);
                        }
                        _tmpOtaupdate = _tmp_11 == null ? null : _tmp_11 != 0;
                        final Boolean _tmpOtaupdateapk;
                        final Integer _tmp_12;
                        if (cursor.isNull(idx_otaupdateapk)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = cursor.getInt(idx_otaupdateapk);
                        }
                        _tmpOtaupdateapk = _tmp_12 == null ? null : _tmp_12 != 0;
                        // The integer columns at 16 to 18 come back as Integer values with NULL
                        // kept as null, the same as in the synchronous readers.
                        final Integer _tmpWhatsappImages;
                        if (cursor.isNull(idx_whatsappImages)) {
                            _tmpWhatsappImages = null;
                        } else {
                            _tmpWhatsappImages = cursor.getInt(idx_whatsappImages);
                        }
                        final Integer _tmpWhatsappVideos;
                        if (cursor.isNull(idx_whatsappVideos)) {
                            _tmpWhatsappVideos = null;
                        } else {
                            _tmpWhatsappVideos = cursor.getInt(idx_whatsappVideos);
                        }
                        final Integer _tmpWhatsappStatus;
                        if (cursor.isNull(idx_whatsappStatus)) {
                            _tmpWhatsappStatus = null;
                        } else {
                            _tmpWhatsappStatus = cursor.getInt(idx_whatsappStatus);
                        }
                        final Boolean _tmpAllowAdb;
                        final Integer _tmp_13;
                        if (cursor.isNull(idx_allowAdb)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = cursor.getInt(idx_allowAdb);
                        }
                        _tmpAllowAdb = _tmp_13 == null ? null : _tmp_13 != 0;
                        final Boolean _tmpAllowAppUnknownSources;
                        final Integer _tmp_14;
                        if (cursor.isNull(idx_allowAppUnknownSources)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = cursor.getInt(idx_allowAppUnknownSources);
                        }
                        _tmpAllowAppUnknownSources = _tmp_14 == null ? null : _tmp_14 != 0;
                        final Boolean _tmpAllowChangeCredentials;
                        final Integer _tmp_15;
                        if (cursor.isNull(idx_allowChangeCredentials)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = cursor.getInt(idx_allowChangeCredentials);
                        }
                        _tmpAllowChangeCredentials = _tmp_15 == null ? null : _tmp_15 != 0;
                        final String _tmpUseServer;
                        _tmpUseServer = cursor.getString(idx_useServer);
                        final ArrayList<String> _tmpDeviceTaskBlock;
                        final String _tmp_16;
                        _tmp_16 = cursor.getString(idx_deviceTaskBlock);
                        _tmpDeviceTaskBlock = converter.fromJson(_tmp_16);
                        final String _tmpAndroidProxyUsername;
                        _tmpAndroidProxyUsername = cursor.getString(idx_androidProxyUsername);
                        final ArrayList<String> _tmpAppBlockExceptions;
                        final String _tmp_17;
                        _tmp_17 = cursor.getString(idx_appBlockExceptions);
                        _tmpAppBlockExceptions = converter.fromJson(_tmp_17);
                        final ArrayList<String> _tmpAppBlockUdpExceptions;
                        final String _tmp_18;
                        _tmp_18 = cursor.getString(idx_appBlockUdpExceptions);
                        _tmpAppBlockUdpExceptions = converter.fromJson(_tmp_18);
                        final ArrayList<String> _tmpAppBypassExceptions;
                        final String _tmp_19;
                        _tmp_19 = cursor.getString(idx_appBypassExceptions);
                        _tmpAppBypassExceptions = converter.fromJson(_tmp_19);
                        final ArrayList<String> _tmpAppBypassInAppBrowserRules;
                        final String _tmp_20;
                        _tmp_20 = cursor.getString(idx_appBypassInAppBrowserRules);
                        _tmpAppBypassInAppBrowserRules = converter.fromJson(_tmp_20);
                        final ArrayList<String> _tmpAppInstallAllowRules;
                        final String _tmp_21;
                        _tmp_21 = cursor.getString(idx_appInstallAllowRules);
                        _tmpAppInstallAllowRules = converter.fromJson(_tmp_21);
                        final ArrayList<String> _tmpAppInstallBlockRules;
                        final String _tmp_22;
                        _tmp_22 = cursor.getString(idx_appInstallBlockRules);
                        _tmpAppInstallBlockRules = converter.fromJson(_tmp_22);
                        final String _tmpAppMode;
                        _tmpAppMode = cursor.getString(idx_appMode);
                        final ArrayList<String> _tmpAppPushInstallRules;
                        final String _tmp_23;
                        _tmp_23 = cursor.getString(idx_appPushInstallRules);
                        _tmpAppPushInstallRules = converter.fromJson(_tmp_23);
                        final String _tmpCallMode;
                        _tmpCallMode = cursor.getString(idx_callMode);
                        final ArrayList<String> _tmpIp6tablesBlockExceptions;
                        final String _tmp_24;
                        _tmp_24 = cursor.getString(idx_ip6tablesBlockExceptions);
                        _tmpIp6tablesBlockExceptions = converter.fromJson(_tmp_24);
                        final ArrayList<String> _tmpIp6tablesBypassExceptions;
                        final String _tmp_25;
                        _tmp_25 = cursor.getString(idx_ip6tablesBypassExceptions);
                        _tmpIp6tablesBypassExceptions = converter.fromJson(_tmp_25);
                        final ArrayList<String> _tmpIptablesBlockExceptions;
                        final String _tmp_26;
                        _tmp_26 = cursor.getString(idx_iptablesBlockExceptions);
                        _tmpIptablesBlockExceptions = converter.fromJson(_tmp_26);
                        final ArrayList<String> _tmpIptablesBypassExceptions;
                        final String _tmp_27;
                        _tmp_27 = cursor.getString(idx_iptablesBypassExceptions);
                        _tmpIptablesBypassExceptions = converter.fromJson(_tmp_27);
                        final Boolean _tmpStateIcon;
                        final Integer _tmp_28;
                        if (cursor.isNull(idx_stateIcon)) {
                            _tmp_28 = null;
                        } else {
                            _tmp_28 = cursor.getInt(idx_stateIcon);
                        }
                        _tmpStateIcon = _tmp_28 == null ? null : _tmp_28 != 0;
                        final Boolean _tmpStateStore;
                        final Integer _tmp_29;
                        if (cursor.isNull(idx_stateStore)) {
                            _tmp_29 = null;
                        } else {
                            _tmp_29 = cursor.getInt(idx_stateStore);
                        }
                        _tmpStateStore = _tmp_29 == null ? null : _tmp_29 != 0;
                        final Boolean _tmpStateGstore;
                        final Integer _tmp_30;
                        if (cursor.isNull(idx_stateGstore)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = cursor.getInt(idx_stateGstore);
                        }
                        _tmpStateGstore = _tmp_30 == null ? null : _tmp_30 != 0;
                        final Boolean _tmpStatePstoreSearch;
                        final Integer _tmp_31;
                        if (cursor.isNull(idx_statePstoreSearch)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = cursor.getInt(idx_statePstoreSearch);
                        }
                        _tmpStatePstoreSearch = _tmp_31 == null ? null : _tmp_31 != 0;
                        final Boolean _tmpStateSdcard;
                        final Integer _tmp_32;
                        if (cursor.isNull(idx_stateSdcard)) {
                            _tmp_32 = null;
                        } else {
                            _tmp_32 = cursor.getInt(idx_stateSdcard);
                        }
                        _tmpStateSdcard = _tmp_32 == null ? null : _tmp_32 != 0;
                        final Boolean _tmpStateWifi;
                        final Integer _tmp_33;
                        if (cursor.isNull(idx_stateWifi)) {
                            _tmp_33 = null;
                        } else {
                            _tmp_33 = cursor.getInt(idx_stateWifi);
                        }
                        _tmpStateWifi = _tmp_33 == null ? null : _tmp_33 != 0;
                        final Boolean _tmpStateWallpaper;
                        final Integer _tmp_34;
                        if (cursor.isNull(idx_stateWallpaper)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = cursor.getInt(idx_stateWallpaper);
                        }
                        _tmpStateWallpaper = _tmp_34 == null ? null : _tmp_34 != 0;
                        final Boolean _tmpStateLockscreen;
                        final Integer _tmp_35;
                        if (cursor.isNull(idx_stateLockscreen)) {
                            _tmp_35 = null;
                        } else {
                            _tmp_35 = cursor.getInt(idx_stateLockscreen);
                        }
                        _tmpStateLockscreen = _tmp_35 == null ? null : _tmp_35 != 0;
                        final ArrayList<String> _tmpDisableActivitiesList;
                        final String _tmp_36;
                        _tmp_36 = cursor.getString(idx_disableActivitiesList);
                        _tmpDisableActivitiesList = converter.fromJson(_tmp_36);
                        final ArrayList<String> _tmpFullBypassProxyKnox;
                        final String _tmp_37;
                        _tmp_37 = cursor.getString(idx_fullBypassProxyKnox);
                        _tmpFullBypassProxyKnox = converter.fromJson(_tmp_37);
                        final ArrayList<String> _tmpFullBlockProxyKnox;
                        final String _tmp_38;
                        _tmp_38 = cursor.getString(idx_fullBlockProxyKnox);
                        _tmpFullBlockProxyKnox = converter.fromJson(_tmp_38);
                        final ArrayList<String> _tmpForceInstall;
                        final String _tmp_39;
                        _tmp_39 = cursor.getString(idx_forceInstall);
                        _tmpForceInstall = converter.fromJson(_tmp_39);
                        final ArrayList<String> _tmpPreventStart;
                        final String _tmp_40;
                        _tmp_40 = cursor.getString(idx_preventStart);
                        _tmpPreventStart = converter.fromJson(_tmp_40);
                        final Boolean _tmpDevOptions;
                        final Integer _tmp_41;
                        if (cursor.isNull(idx_devOptions)) {
                            _tmp_41 = null;
                        } else {
                            _tmp_41 = cursor.getInt(idx_devOptions);
                        }
                        _tmpDevOptions = _tmp_41 == null ? null : _tmp_41 != 0;
                        final Boolean _tmpEnforceNoPin;
                        final Integer _tmp_42;
                        if (cursor.isNull(idx_enforceNoPin)) {
                            _tmp_42 = null;
                        } else {
                            _tmp_42 = cursor.getInt(idx_enforceNoPin);
                        }
                        _tmpEnforceNoPin = _tmp_42 == null ? null : _tmp_42 != 0;
                        final Boolean _tmpEnforceUsbBlock;
                        final Integer _tmp_43;
                        if (cursor.isNull(idx_enforceUsbBlock)) {
                            _tmp_43 = null;
                        } else {
                            _tmp_43 = cursor.getInt(idx_enforceUsbBlock);
                        }
                        _tmpEnforceUsbBlock = _tmp_43 == null ? null : _tmp_43 != 0;
                        final Boolean _tmpAllowClearAppData;
                        final Integer _tmp_44;
                        if (cursor.isNull(idx_allowClearAppData)) {
                            _tmp_44 = null;
                        } else {
                            _tmp_44 = cursor.getInt(idx_allowClearAppData);
                        }
                        _tmpAllowClearAppData = _tmp_44 == null ? null : _tmp_44 != 0;
                        final Boolean _tmpAllowSafeMode;
                        final Integer _tmp_45;
                        if (cursor.isNull(idx_allowSafeMode)) {
                            _tmp_45 = null;
                        } else {
                            _tmp_45 = cursor.getInt(idx_allowSafeMode);
                        }
                        _tmpAllowSafeMode = _tmp_45 == null ? null : _tmp_45 != 0;
                        final Boolean _tmpAllowFactoryReset;
                        final Integer _tmp_46;
                        if (cursor.isNull(idx_allowFactoryReset)) {
                            _tmp_46 = null;
                        } else {
                            _tmp_46 = cursor.getInt(idx_allowFactoryReset);
                        }
                        _tmpAllowFactoryReset = _tmp_46 == null ? null : _tmp_46 != 0;
                        final Boolean _tmpAllowSystemReset;
                        final Integer _tmp_47;
                        if (cursor.isNull(idx_allowSystemReset)) {
                            _tmp_47 = null;
                        } else {
                            _tmp_47 = cursor.getInt(idx_allowSystemReset);
                        }
                        _tmpAllowSystemReset = _tmp_47 == null ? null : _tmp_47 != 0;
                        final Boolean _tmpAllowToggleDeviceAdmin;
                        final Integer _tmp_48;
                        if (cursor.isNull(idx_allowToggleDeviceAdmin)) {
                            _tmp_48 = null;
                        } else {
                            _tmp_48 = cursor.getInt(idx_allowToggleDeviceAdmin);
                        }
                        _tmpAllowToggleDeviceAdmin = _tmp_48 == null ? null : _tmp_48 != 0;
                        // allow_toggle_developer_options stays a raw Integer here too, so all
                        // three readers agree on its type and value.
                        final Integer _tmpAllowToggleDeveloperOptions;
                        if (cursor.isNull(idx_allowToggleDeveloperOptions)) {
                            _tmpAllowToggleDeveloperOptions = null;
                        } else {
                            _tmpAllowToggleDeveloperOptions = cursor.getInt(idx_allowToggleDeveloperOptions);
                        }
                        final Boolean _tmpApnEnforce;
                        final Integer _tmp_49;
                        if (cursor.isNull(idx_apnEnforce)) {
                            _tmp_49 = null;
                        } else {
                            _tmp_49 = cursor.getInt(idx_apnEnforce);
                        }
                        _tmpApnEnforce = _tmp_49 == null ? null : _tmp_49 != 0;
                        final Boolean _tmpImgAnalyzer;
                        final Integer _tmp_50;
                        if (cursor.isNull(idx_imgAnalyzer)) {
                            _tmp_50 = null;
                        } else {
                            _tmp_50 = cursor.getInt(idx_imgAnalyzer);
                        }
                        _tmpImgAnalyzer = _tmp_50 == null ? null : _tmp_50 != 0;
                        final Integer _tmpLoginFailureCount;
                        if (cursor.isNull(idx_loginFailureCount)) {
                            _tmpLoginFailureCount = null;
                        } else {
                            _tmpLoginFailureCount = cursor.getInt(idx_loginFailureCount);
                        }
                        final Boolean _tmpAllowMultiUser;
                        final Integer _tmp_51;
                        if (cursor.isNull(idx_allowMultiUser)) {
                            _tmp_51 = null;
                        } else {
                            _tmp_51 = cursor.getInt(idx_allowMultiUser);
                        }
                        _tmpAllowMultiUser = _tmp_51 == null ? null : _tmp_51 != 0;
                        final Boolean _tmpAllowAppidDisplay;
                        final Integer _tmp_52;
                        if (cursor.isNull(idx_allowAppidDisplay)) {
                            _tmp_52 = null;
                        } else {
                            _tmp_52 = cursor.getInt(idx_allowAppidDisplay);
                        }
                        _tmpAllowAppidDisplay = _tmp_52 == null ? null : _tmp_52 != 0;
                        final Boolean _tmpUiBtnPublicWifi;
                        final Integer _tmp_53;
                        if (cursor.isNull(idx_uiBtnPublicWifi)) {
                            _tmp_53 = null;
                        } else {
                            _tmp_53 = cursor.getInt(idx_uiBtnPublicWifi);
                        }
                        _tmpUiBtnPublicWifi = _tmp_53 == null ? null : _tmp_53 != 0;
                        final Boolean _tmpUiBtnDebugMode;
                        final Integer _tmp_54;
                        if (cursor.isNull(idx_uiBtnDebugMode)) {
                            _tmp_54 = null;
                        } else {
                            _tmp_54 = cursor.getInt(idx_uiBtnDebugMode);
                        }
                        _tmpUiBtnDebugMode = _tmp_54 == null ? null : _tmp_54 != 0;
                        final Boolean _tmpUiBtnUninstall;
                        final Integer _tmp_55;
                        if (cursor.isNull(idx_uiBtnUninstall)) {
                            _tmp_55 = null;
                        } else {
                            _tmp_55 = cursor.getInt(idx_uiBtnUninstall);
                        }
                        _tmpUiBtnUninstall = _tmp_55 == null ? null : _tmp_55 != 0;
                        // The four mixed-case list columns are decoded by the shared converter on
                        // Room's background thread, not on the thread that created the LiveData.
                        final ArrayList<String> _tmpFireAllow;
                        final String _tmp_56;
                        _tmp_56 = cursor.getString(idx_fireAllow);
                        _tmpFireAllow = converter.fromJson(_tmp_56);
                        final ArrayList<String> _tmpFiredeny;
                        final String _tmp_57;
                        _tmp_57 = cursor.getString(idx_fireDeny);
                        _tmpFiredeny = converter.fromJson(_tmp_57);
                        final ArrayList<String> _tmpFireredirect;
                        final String _tmp_58;
                        _tmp_58 = cursor.getString(idx_fireRedirect);
                        _tmpFireredirect = converter.fromJson(_tmp_58);
                        final ArrayList<String> _tmpFireredirectexception;
                        final String _tmp_59;
                        _tmp_59 = cursor.getString(idx_fireRedirectException);
                        _tmpFireredirectexception = converter.fromJson(_tmp_59);
                        final Boolean _tmpApnEnforceV6;
                        final Integer _tmp_60;
                        if (cursor.isNull(idx_apnEnforceV6)) {
                            _tmp_60 = null;
                        } else {
                            _tmp_60 = cursor.getInt(idx_apnEnforceV6);
                        }
                        _tmpApnEnforceV6 = _tmp_60 == null ? null : _tmp_60 != 0;
                        final Boolean _tmpGlobalProxyOff;
                        final Integer _tmp_61;
                        if (cursor.isNull(idx_globalProxyOff)) {
                            _tmp_61 = null;
                        } else {
                            _tmp_61 = cursor.getInt(idx_globalProxyOff);
                        }
                        _tmpGlobalProxyOff = _tmp_61 == null ? null : _tmp_61 != 0;
                        final Boolean _tmpUiBtnVpn;
                        final Integer _tmp_62;
                        if (cursor.isNull(idx_uiBtnVpn)) {
                            _tmp_62 = null;
                        } else {
                            _tmp_62 = cursor.getInt(idx_uiBtnVpn);
                        }
                        _tmpUiBtnVpn = _tmp_62 == null ? null : _tmp_62 != 0;
                        final String _tmpVpnFunctionMode;
                        _tmpVpnFunctionMode = cursor.getString(idx_vpnFunctionMode);
                        final ArrayList<String> _tmpVpnAllowList;
                        final String _tmp_63;
                        _tmp_63 = cursor.getString(idx_vpnAllowList);
                        _tmpVpnAllowList = converter.fromJson(_tmp_63);
                        final ArrayList<String> _tmpVpnDenyList;
                        final String _tmp_64;
                        _tmp_64 = cursor.getString(idx_vpnDenyList);
                        _tmpVpnDenyList = converter.fromJson(_tmp_64);
                        final ArrayList<String> _tmpForceRestoreAppsList;
                        final String _tmp_65;
                        _tmp_65 = cursor.getString(idx_forceRestoreAppsList);
                        _tmpForceRestoreAppsList = converter.fromJson(_tmp_65);
                        final Boolean _tmpFirerules;
                        final Integer _tmp_66;
                        if (cursor.isNull(idx_firerules)) {
                            _tmp_66 = null;
                        } else {
                            _tmp_66 = cursor.getInt(idx_firerules);
                        }
                        _tmpFirerules = _tmp_66 == null ? null : _tmp_66 != 0;
                        // Positional construction as in the other two readers. The argument order
                        // here must change together with theirs and with the constructor.
                        _item = new PolicyConfig(_tmpAllowHotspot,_tmpAllowHotspotBt,_tmpAllowHotspotWifi,_tmpAllowHotspotUsb,_tmpBlist,_tmpCcblock,_tmpDebugLog,_tmpDomainBypassException,_tmpDomainBlockException,_tmpDuplicateImei,_tmpTaskmanager,_tmpGroupmesearch,_tmpOtaupdate,_tmpOtaupdateapk,_tmpWhatsappImages,_tmpWhatsappVideos,_tmpWhatsappStatus,_tmpAllowAdb,_tmpAllowAppUnknownSources,_tmpAllowChangeCredentials,_tmpUseServer,_tmpDeviceTaskBlock,_tmpAndroidProxyUsername,_tmpAppBlockExceptions,_tmpAppBlockUdpExceptions,_tmpAppBypassExceptions,_tmpAppBypassInAppBrowserRules,_tmpAppInstallAllowRules,_tmpAppInstallBlockRules,_tmpAppMode,_tmpAppPushInstallRules,_tmpCallMode,_tmpIp6tablesBlockExceptions,_tmpIp6tablesBypassExceptions,_tmpIptablesBlockExceptions,_tmpIptablesBypassExceptions,_tmpStateIcon,_tmpStateStore,_tmpStateGstore,_tmpStatePstoreSearch,_tmpStateSdcard,_tmpStateWifi,_tmpStateWallpaper,_tmpStateLockscreen,_tmpDisableActivitiesList,_tmpFullBypassProxyKnox,_tmpFullBlockProxyKnox,_tmpForceInstall,_tmpPreventStart,_tmpDevOptions,_tmpEnforceNoPin,_tmpEnforceUsbBlock,_tmpAllowClearAppData,_tmpAllowSafeMode,_tmpAllowFactoryReset,_tmpAllowSystemReset,_tmpAllowToggleDeviceAdmin,_tmpAllowToggleDeveloperOptions,_tmpApnEnforce,_tmpImgAnalyzer,_tmpLoginFailureCount,_tmpAllowMultiUser,_tmpAllowAppidDisplay,_tmpUiBtnPublicWifi,_tmpUiBtnDebugMode,_tmpUiBtnUninstall,_tmpFireAllow,_tmpFiredeny,_tmpFireredirect,_tmpFireredirectexception,_tmpApnEnforceV6,_tmpGlobalProxyOff,_tmpUiBtnVpn,_tmpVpnFunctionMode,_tmpVpnAllowList,_tmpVpnDenyList,_tmpForceRestoreAppsList,_tmpFirerules);
                        // id comes from the row, so every item in the emitted list has the id that
                        // was bound to the query.
                        _item.setId(cursor.getInt(idx));
                        _result.add(_item);
                    }
                    // The list goes back to the LiveData, which delivers it to its observers on
                    // the main thread.
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement has to stay usable, because
                    // call runs again after the next invalidation.
                    cursor.close();
                }
            }

            // The garbage collector calls finalize before it reclaims the callable. By then no
            // further runs can happen, and releasing the statement at that point returns it to
            // Room's pool.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Writes one PolicyConfig, replacing any row it conflicts with, and returns once the write has
    // been committed. It runs synchronously on the calling thread, and observers of
    // getPoliciesLiveData see the change only after the transaction ends.
    @Override
    public void insert(final PolicyConfig policyConfig) {
        // The check comes before the transaction starts, so a call from the wrong context fails
        // without leaving a transaction open.
        database.assertNotSuspendingTransaction();
        // The insert runs inside a transaction. When the outermost transaction ends, Room
        // refreshes its invalidation tracker, and that is what makes getPoliciesLiveData run its
        // query again.
        database.beginTransaction();
        try {
            // The adapter runs the bind method above for this object and then executes the
            // statement on the connection that holds the open transaction.
            insertionAdapter.insert(policyConfig);
            // Marks the transaction for commit only when insert returned normally. An exception
            // from bind, from toJson or from SQLite skips this call.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits when the transaction was marked and rolls back otherwise, so
            // a failed insert leaves the table as it was. Running it in finally closes the
            // transaction on both paths, and an exception still propagates to the caller after the
            // rollback.
            database.endTransaction();
        }
    }
}
