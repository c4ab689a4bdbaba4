/*
 * Sets up the Room database behind the app's twelve tables. It supplies the SQLite open helper
 * that creates, checks and drops the schema, and the invalidation tracker that watches those
 * tables. It also empties every table in one transaction and hands out one lazily built DAO per
 * accessor. Room calls createOpenHelper and createInvalidationTracker while it builds the
 * database; the open helper then runs the delegate callbacks on creation, version change and each
 * open. Each DAO receives this instance, so all of them share one connection, one transaction
 * state and one tracker.
 */
package com.pelmerio.mdm.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AppConfigDao;
import app.data.dao.AppConfigDaoImpl;
import app.data.dao.AppDao;
import app.data.dao.AppDaoImpl;
import app.data.dao.AppDetailsDao;
import app.data.dao.AppDetailsDaoImpl;
import app.data.dao.ManagedActivityDao;
import app.data.dao.ManagedActivityDaoImpl;
import app.data.dao.ManagedAppDao;
import app.data.dao.ManagedAppDaoImpl;
import app.data.dao.PolicyConfigDao;
import app.data.dao.PolicyConfigDaoImpl;
import app.data.dao.SettingsDao;
import app.data.dao.SetupSettingsDaoImpl;
import app.data.dao.UpdatesDao;
import app.data.dao.UpdatesDaoImpl;
import app.data.dao.UpdatesHistoryDao;
import app.data.dao.UpdatesHistoryDaoImpl;
import app.data.dao.UserDetailsDao;
import app.data.dao.UserDetailsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The concrete database: schema text, schema checks, table clearing and DAO caching all live here,
 * and the abstract parent declares which DAO accessors exist.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is written at most once, inside its accessor's lock. The field
   * is volatile so that a thread reading a non-null value without the lock sees a fully built DAO.
   */
  public volatile AppConfigDao _appConfigDao;

  public volatile AppDetailsDao _appDetailsDao;

  public volatile UpdatesDao _updatesDao;

  public volatile AppDao _appDao;

  public volatile ManagedActivityDao _managedActivityDao;

  public volatile ManagedAppDao _managedAppDao;

  public volatile PolicyConfigDao _policyConfigDao;

  /**
   * The field name, interface and implementation class differ here: it holds a SettingsDao built
   * as SetupSettingsDaoImpl.
   */
  public volatile SettingsDao _setupSettingsDao;

  public volatile UpdatesHistoryDao _updatesHistoryDao;

  /**
   * Holds the UserDetailsDao returned by usersDao, built as UserDetailsDaoImpl.
   */
  public volatile UserDetailsDao _usersDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Stays empty because no table in this schema is declared as a shadow of another, so each
    // change is reported under its own table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Stays empty because the schema defines no views, so observers can name only the tables
    // listed below.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly, including case. A table left out of
    // this list would still be written, but observers of it would never be told of changes. The
    // list follows the same twelve tables and order as createAllTables, dropAllTables and
    // clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserDetailsEntity","AuthTokenEntity","AppConfigFromRemote","SetupSettings","Apps","AppDetails","InternalData","UpdatesEntity","PolicyConfig","ManagedApps","ManagedActivities","UpdatesHistoryEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 13 is compared with the version stored in the database file. A lower stored version
    // makes Room look for migrations, or fall back to dropAllTables then createAllTables when
    // destructive migration is allowed. The identity hash passed after the delegate must equal the
    // one written into room_master_table, or opening fails. The second hash is the legacy form
    // that Room also accepts for older files.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // account_type has no NOT NULL, which is why the check in onValidateSchema expects notNull
        // false for it while still placing it first in the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetailsEntity` (`account_type` INTEGER, `username` TEXT, `password` TEXT, PRIMARY KEY(`account_type`))");
        // All three columns are NOT NULL, so SQLite rejects any insert that leaves token,
        // token_type or expire_timeout null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthTokenEntity` (`token_type` TEXT NOT NULL, `token` TEXT NOT NULL, `expire_timeout` INTEGER NOT NULL, PRIMARY KEY(`token_type`))");
        // Every column except id is nullable. This list must match the 37 entries built in
        // onValidateSchema by name, type, nullability and key position. Otherwise a file created
        // by this very statement fails validation the next time it opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfigFromRemote` (`id` INTEGER NOT NULL, `proxy_type` INTEGER, `main_host` TEXT, `main_port` TEXT, `test_host` TEXT, `test_port` TEXT, `main_cfg_path` TEXT, `main_cfg_port` TEXT, `additional_srv_path_us` TEXT, `additional_srv_path_au` TEXT, `additional_srv_path_uk` TEXT, `additional_srv_path_ca` TEXT, `additional_srv_path_il` TEXT, `additional_port_path_us` TEXT, `additional_port_path_au` TEXT, `additional_port_path_uk` TEXT, `additional_port_path_ca` TEXT, `additional_port_path_il` TEXT, `additional_cfg_path_us` TEXT, `additional_cfg_path_au` TEXT, `additional_cfg_path_uk` TEXT, `additional_cfg_path_ca` TEXT, `additional_cfg_path_il` TEXT, `s_key` TEXT, `t_encrypt` INTEGER, `update_app_channel_beta` TEXT, `update_app_channel_stable` TEXT, `update_app_channel_alpha` TEXT, `update_app_timeout` TEXT, `update_config_timeout` TEXT, `captive_check_timeout` TEXT, `privacy_policy` TEXT, `billing_policy` TEXT, `credentials_endpoints` TEXT, `update_app_endpoint` TEXT, `update_policy_config_timeout` INTEGER, `update_app_reporting_timeout` INTEGER, PRIMARY KEY(`id`))");
        // privacy_policy is INTEGER in this table but TEXT in AppConfigFromRemote. The schema
        // check compares each table on its own, so the same column name with different types does
        // not clash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SetupSettings` (`id` INTEGER NOT NULL, `init_login` INTEGER, `privacy_policy` INTEGER, `device_admin` INTEGER, `internal_api` INTEGER, `location` INTEGER, `setup_complete` INTEGER, `extra_perm_calls` INTEGER, PRIMARY KEY(`id`))");
        // Keyed on packageName, so inserting a second row with the same package name conflicts
        // with the existing row rather than adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Apps` (`packageName` TEXT NOT NULL, `packageState` INTEGER, `appName` TEXT, `appVersion` TEXT, `appType` INTEGER, PRIMARY KEY(`packageName`))");
        // Only id and androidID are NOT NULL; every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDetails` (`id` INTEGER NOT NULL, `androidID` TEXT NOT NULL, `versionCode` INTEGER, `instanceID` TEXT, `firebaseID` TEXT, `uKey` TEXT, `pKey` TEXT, `tKey` TEXT, `dKey` TEXT, `sKey` TEXT, `isMdm` INTEGER, `buildType` TEXT, `deviceInfo` TEXT, `vpnAlwaysOn` INTEGER, PRIMARY KEY(`id`))");
        // Every column here is NOT NULL, so a row can be stored only when all eight values are
        // present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InternalData` (`appInstanceID` TEXT NOT NULL, `pcode` TEXT NOT NULL, `ucode` TEXT NOT NULL, `setupComplete` INTEGER NOT NULL, `filterCredReg` INTEGER NOT NULL, `initCredShow` INTEGER NOT NULL, `deviceLocation` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`appInstanceID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdatesEntity` (`id` INTEGER NOT NULL, `provider` TEXT, `build` TEXT, `main` TEXT, PRIMARY KEY(`id`))");
        // 79 columns, all nullable except id. A new column must be added both here and in the
        // PolicyConfig check in onValidateSchema with the same type and nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PolicyConfig` (`id` INTEGER NOT NULL, `allow_hotspot` INTEGER, `allow_hotspot_bt` INTEGER, `allow_hotspot_wifi` INTEGER, `allow_hotspot_usb` INTEGER, `blist` TEXT, `ccblock` INTEGER, `debuglog` TEXT, `domain_bypass_exception` TEXT, `domain_block_exception` TEXT, `duplicate_imei` INTEGER, `taskmanager` INTEGER, `groupmesearch` INTEGER, `otaupdatesys` INTEGER, `otaupdateapk` INTEGER, `whatsappimages` INTEGER, `whatsappvideos` INTEGER, `whatsappstatus` INTEGER, `allow_adb` INTEGER, `allow_app_unknown_sources` INTEGER, `allow_change_credentials` INTEGER, `use_server` TEXT, `device_task_block` TEXT, `android_proxy_username` TEXT, `app_block_exceptions` TEXT, `app_block_udp_exceptions` TEXT, `app_bypass_exceptions` TEXT, `app_bypass_in_app_browser_rules` TEXT, `app_install_allow_rules` TEXT, `app_install_block_rules` TEXT, `app_mode` TEXT, `app_push_install_rules` TEXT, `call_mode` TEXT, `ip6tables_block_exceptions` TEXT, `ip6tables_bypass_exceptions` TEXT, `iptables_block_exceptions` TEXT, `iptables_bypass_exceptions` TEXT, `state_icon` INTEGER, `state_store` INTEGER, `state_gstore` INTEGER, `state_pstore_search` INTEGER, `state_sdcard` INTEGER, `state_wifi` INTEGER, `state_wallpaper` INTEGER, `state_lockscreen` INTEGER, `disable_activities_list` TEXT, `full_bypass_proxy_knox` TEXT, `full_block_proxy_knox` TEXT, `force_install` TEXT, `prevent_start` TEXT, `dev_options` INTEGER, `enforce_no_pin` INTEGER, `enforce_usb_block` INTEGER, `allow_clear_app_data` INTEGER, `allow_safe_mode` INTEGER, `allow_factory_reset` INTEGER, `allow_system_reset` INTEGER, `allow_toggle_device_admin` INTEGER, `allow_toggle_developer_options` INTEGER, `apn_enforce` INTEGER, `img_analyzer` INTEGER, `login_failure_count` INTEGER, `allow_multi_user` INTEGER, `allow_appid_display` INTEGER, `ui_btn_public_wifi` INTEGER, `ui_btn_debug_mode` INTEGER, `ui_btn_uninstall` INTEGER, `fireAllow` TEXT, `fireDeny` TEXT, `fireRedirect` TEXT, `fireRedirectException` TEXT, `apn_enforce_v6` INTEGER, `global_proxy_off` INTEGER, `ui_btn_vpn` INTEGER, `vpn_function_mode` TEXT, `vpn_allow_list` TEXT, `vpn_deny_list` TEXT, `force_restore_apps_list` TEXT, `fireRules` INTEGER, PRIMARY KEY(`id`))");
        // Same key column name and type as Apps, but a separate table: rows are not shared or
        // linked, and no foreign key ties the two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedApps` (`packageName` TEXT NOT NULL, `packageState` INTEGER, PRIMARY KEY(`packageName`))");
        // Keyed on packageActivity alone, so one package name can appear in many rows, each with a
        // different packageActivity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedActivities` (`packageActivity` TEXT NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`packageActivity`))");
        // AUTOINCREMENT makes SQLite track the highest id ever used in sqlite_sequence. A plain
        // DELETE, such as in clearAllTables, does not reset that counter, so new rows continue
        // past the largest earlier id instead of restarting at 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdatesHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updatetype` TEXT NOT NULL, `updatetime` TEXT NOT NULL, `updatereason` TEXT, `updatestatus` INTEGER NOT NULL)");
        // Room's bookkeeping table. It is created with the others but is never dropped by
        // dropAllTables or emptied by clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables
        // again just overwrites the stored identity hash. On later opens, RoomOpenHelper reads
        // this value back and compares it with the hash given to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ea953cd055636e8d27486afb9e1b3b4')");
      }

      // Reached when Room falls back to a destructive migration, followed by createAllTables. All
      // stored data is lost, and only the twelve entity tables are dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop go through even when a table is absent, for example in an older
        // file that never had it.
        _db.execSQL("DROP TABLE IF EXISTS `UserDetailsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthTokenEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AppConfigFromRemote`");
        _db.execSQL("DROP TABLE IF EXISTS `SetupSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `Apps`");
        _db.execSQL("DROP TABLE IF EXISTS `AppDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `InternalData`");
        _db.execSQL("DROP TABLE IF EXISTS `UpdatesEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PolicyConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `ManagedApps`");
        _db.execSQL("DROP TABLE IF EXISTS `ManagedActivities`");
        _db.execSQL("DROP TABLE IF EXISTS `UpdatesHistoryEntity`");
        // The callback list can be null when no callbacks were registered with the builder, so it
        // is checked before use. The loop reads the size once and indexes the list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback hears about the destructive migration after the tables are
            // gone, before createAllTables rebuilds them.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is first created. RoomOpenHelper calls createAllTables first, so
      // callbacks here already see empty tables they can seed.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run in the order they were registered.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker and before the callbacks run. Code
        // they reach through this Room instance then already sees the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        // Callbacks run last, after the tracker has been initialised on this connection, so
        // anything they do through the database finds it ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing extra runs after migrations; validation of the migrated schema is handled by
      // RoomOpenHelper through onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS content-sync triggers found in the file before migration statements
        // run, so those statements do not fire or trip over them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 3 equals the number of columns added below, so the map never resizes. The same
        // holds for every table's column map in this method.
        final HashMap<String, TableInfo.Column> _columnsUserDetailsEntity = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, not-null flag, position in the primary key
        // (1-based, 0 when not part of it), expected default value (null here, as no column
        // declares DEFAULT), and Room's marker that the entry comes from an entity.
        _columnsUserDetailsEntity.put("account_type", new TableInfo.Column("account_type", "INTEGER", false, 1, null, 1));
        _columnsUserDetailsEntity.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsUserDetailsEntity.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        // Empty sets mean the expected schema has no foreign keys or indices. An index added to
        // the live table by hand would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetailsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetailsEntity = new TableInfo("UserDetailsEntity", _columnsUserDetailsEntity, _foreignKeysUserDetailsEntity, _indicesUserDetailsEntity);
        // Reads the live table's columns, foreign keys and indices from the open file. A missing
        // table reads back with no columns, so the comparison fails and the message shows an empty
        // Found section.
        final TableInfo _existingUserDetailsEntity = TableInfo.read(_db, "UserDetailsEntity");
        // A mismatch returns at once, so later tables are not checked and the message names only
        // the first bad table. RoomOpenHelper turns a false result into an IllegalStateException
        // that carries this text.
        if (! _infoUserDetailsEntity.equals(_existingUserDetailsEntity)) {
          // The message pairs the table name with its entity class and prints both layouts so the
          // difference can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "UserDetailsEntity(com.pelmerio.mdm.db.entities.UserDetailsEntity).\n"
                  + " Expected:\n" + _infoUserDetailsEntity + "\n"
                  + " Found:\n" + _existingUserDetailsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthTokenEntity = new HashMap<String, TableInfo.Column>(3);
        // token_type is TEXT, NOT NULL and primary key position 1, matching the CREATE statement
        // for AuthTokenEntity.
        _columnsAuthTokenEntity.put("token_type", new TableInfo.Column("token_type", "TEXT", true, 1, null, 1));
        _columnsAuthTokenEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsAuthTokenEntity.put("expire_timeout", new TableInfo.Column("expire_timeout", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthTokenEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthTokenEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthTokenEntity = new TableInfo("AuthTokenEntity", _columnsAuthTokenEntity, _foreignKeysAuthTokenEntity, _indicesAuthTokenEntity);
        final TableInfo _existingAuthTokenEntity = TableInfo.read(_db, "AuthTokenEntity");
        if (! _infoAuthTokenEntity.equals(_existingAuthTokenEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthTokenEntity(com.pelmerio.mdm.db.entities.AuthTokenEntity).\n"
                  + " Expected:\n" + _infoAuthTokenEntity + "\n"
                  + " Found:\n" + _existingAuthTokenEntity);
        }
        // 37 entries, the same count as the columns in the CREATE statement for
        // AppConfigFromRemote.
        final HashMap<String, TableInfo.Column> _columnsAppConfigFromRemote = new HashMap<String, TableInfo.Column>(37);
        // id is the only not-null column in this table and the only primary-key column.
        _columnsAppConfigFromRemote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppConfigFromRemote.put("proxy_type", new TableInfo.Column("proxy_type", "INTEGER", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("main_host", new TableInfo.Column("main_host", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("main_port", new TableInfo.Column("main_port", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("test_host", new TableInfo.Column("test_host", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("test_port", new TableInfo.Column("test_port", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("main_cfg_path", new TableInfo.Column("main_cfg_path", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("main_cfg_port", new TableInfo.Column("main_cfg_port", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_srv_path_us", new TableInfo.Column("additional_srv_path_us", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_srv_path_au", new TableInfo.Column("additional_srv_path_au", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_srv_path_uk", new TableInfo.Column("additional_srv_path_uk", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_srv_path_ca", new TableInfo.Column("additional_srv_path_ca", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_srv_path_il", new TableInfo.Column("additional_srv_path_il", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_port_path_us", new TableInfo.Column("additional_port_path_us", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_port_path_au", new TableInfo.Column("additional_port_path_au", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_port_path_uk", new TableInfo.Column("additional_port_path_uk", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_port_path_ca", new TableInfo.Column("additional_port_path_ca", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_port_path_il", new TableInfo.Column("additional_port_path_il", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_cfg_path_us", new TableInfo.Column("additional_cfg_path_us", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_cfg_path_au", new TableInfo.Column("additional_cfg_path_au", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_cfg_path_uk", new TableInfo.Column("additional_cfg_path_uk", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_cfg_path_ca", new TableInfo.Column("additional_cfg_path_ca", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("additional_cfg_path_il", new TableInfo.Column("additional_cfg_path_il", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("s_key", new TableInfo.Column("s_key", "TEXT", false, 0, null, 1));
        // t_encrypt is expected as INTEGER, unlike most neighbouring columns. A TEXT column of
        // that name in the file would fail the check even if its values were numeric.
        _columnsAppConfigFromRemote.put("t_encrypt", new TableInfo.Column("t_encrypt", "INTEGER", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("update_app_channel_beta", new TableInfo.Column("update_app_channel_beta", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("update_app_channel_stable", new TableInfo.Column("update_app_channel_stable", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("update_app_channel_alpha", new TableInfo.Column("update_app_channel_alpha", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("update_app_timeout", new TableInfo.Column("update_app_timeout", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("update_config_timeout", new TableInfo.Column("update_config_timeout", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("captive_check_timeout", new TableInfo.Column("captive_check_timeout", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("privacy_policy", new TableInfo.Column("privacy_policy", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("billing_policy", new TableInfo.Column("billing_policy", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("credentials_endpoints", new TableInfo.Column("credentials_endpoints", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("update_app_endpoint", new TableInfo.Column("update_app_endpoint", "TEXT", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("update_policy_config_timeout", new TableInfo.Column("update_policy_config_timeout", "INTEGER", false, 0, null, 1));
        _columnsAppConfigFromRemote.put("update_app_reporting_timeout", new TableInfo.Column("update_app_reporting_timeout", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfigFromRemote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfigFromRemote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfigFromRemote = new TableInfo("AppConfigFromRemote", _columnsAppConfigFromRemote, _foreignKeysAppConfigFromRemote, _indicesAppConfigFromRemote);
        final TableInfo _existingAppConfigFromRemote = TableInfo.read(_db, "AppConfigFromRemote");
        if (! _infoAppConfigFromRemote.equals(_existingAppConfigFromRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "AppConfigFromRemote(com.pelmerio.mdm.db.entities.AppConfigFromRemote).\n"
                  + " Expected:\n" + _infoAppConfigFromRemote + "\n"
                  + " Found:\n" + _existingAppConfigFromRemote);
        }
        // Eight columns, all nullable except the primary key id.
        final HashMap<String, TableInfo.Column> _columnsSetupSettings = new HashMap<String, TableInfo.Column>(8);
        _columnsSetupSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSetupSettings.put("init_login", new TableInfo.Column("init_login", "INTEGER", false, 0, null, 1));
        // Expected as INTEGER here, independent of the TEXT column of the same name checked above
        // for AppConfigFromRemote.
        _columnsSetupSettings.put("privacy_policy", new TableInfo.Column("privacy_policy", "INTEGER", false, 0, null, 1));
        _columnsSetupSettings.put("device_admin", new TableInfo.Column("device_admin", "INTEGER", false, 0, null, 1));
        _columnsSetupSettings.put("internal_api", new TableInfo.Column("internal_api", "INTEGER", false, 0, null, 1));
        _columnsSetupSettings.put("location", new TableInfo.Column("location", "INTEGER", false, 0, null, 1));
        _columnsSetupSettings.put("setup_complete", new TableInfo.Column("setup_complete", "INTEGER", false, 0, null, 1));
        _columnsSetupSettings.put("extra_perm_calls", new TableInfo.Column("extra_perm_calls", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetupSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetupSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetupSettings = new TableInfo("SetupSettings", _columnsSetupSettings, _foreignKeysSetupSettings, _indicesSetupSettings);
        final TableInfo _existingSetupSettings = TableInfo.read(_db, "SetupSettings");
        if (! _infoSetupSettings.equals(_existingSetupSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "SetupSettings(com.pelmerio.mdm.db.entities.SetupSettings).\n"
                  + " Expected:\n" + _infoSetupSettings + "\n"
                  + " Found:\n" + _existingSetupSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(5);
        // packageName is TEXT, NOT NULL and the sole primary-key column, in position 1.
        _columnsApps.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        _columnsApps.put("packageState", new TableInfo.Column("packageState", "INTEGER", false, 0, null, 1));
        _columnsApps.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
        _columnsApps.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
        _columnsApps.put("appType", new TableInfo.Column("appType", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApps = new TableInfo("Apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final TableInfo _existingApps = TableInfo.read(_db, "Apps");
        if (! _infoApps.equals(_existingApps)) {
          // The table is named Apps while the entity class named in the message is App, so
          // searching by either name finds this check.
          return new RoomOpenHelper.ValidationResult(false, "Apps(com.pelmerio.mdm.db.entities.App).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        // 14 columns; only id and androidID are expected to be not-null.
        final HashMap<String, TableInfo.Column> _columnsAppDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsAppDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // androidID is not-null but not part of the key, so its primary-key position is 0.
        _columnsAppDetails.put("androidID", new TableInfo.Column("androidID", "TEXT", true, 0, null, 1));
        _columnsAppDetails.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", false, 0, null, 1));
        _columnsAppDetails.put("instanceID", new TableInfo.Column("instanceID", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("firebaseID", new TableInfo.Column("firebaseID", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("uKey", new TableInfo.Column("uKey", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("pKey", new TableInfo.Column("pKey", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("tKey", new TableInfo.Column("tKey", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("dKey", new TableInfo.Column("dKey", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("sKey", new TableInfo.Column("sKey", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("isMdm", new TableInfo.Column("isMdm", "INTEGER", false, 0, null, 1));
        _columnsAppDetails.put("buildType", new TableInfo.Column("buildType", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("deviceInfo", new TableInfo.Column("deviceInfo", "TEXT", false, 0, null, 1));
        _columnsAppDetails.put("vpnAlwaysOn", new TableInfo.Column("vpnAlwaysOn", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDetails = new TableInfo("AppDetails", _columnsAppDetails, _foreignKeysAppDetails, _indicesAppDetails);
        final TableInfo _existingAppDetails = TableInfo.read(_db, "AppDetails");
        if (! _infoAppDetails.equals(_existingAppDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "AppDetails(com.pelmerio.mdm.db.entities.AppDetails).\n"
                  + " Expected:\n" + _infoAppDetails + "\n"
                  + " Found:\n" + _existingAppDetails);
        }
        // Every one of the eight columns is expected not-null, matching the NOT NULL on each
        // column in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInternalData = new HashMap<String, TableInfo.Column>(8);
        // The key is the TEXT column appInstanceID, not a numeric id as in most other tables here.
        _columnsInternalData.put("appInstanceID", new TableInfo.Column("appInstanceID", "TEXT", true, 1, null, 1));
        _columnsInternalData.put("pcode", new TableInfo.Column("pcode", "TEXT", true, 0, null, 1));
        _columnsInternalData.put("ucode", new TableInfo.Column("ucode", "TEXT", true, 0, null, 1));
        _columnsInternalData.put("setupComplete", new TableInfo.Column("setupComplete", "INTEGER", true, 0, null, 1));
        _columnsInternalData.put("filterCredReg", new TableInfo.Column("filterCredReg", "INTEGER", true, 0, null, 1));
        _columnsInternalData.put("initCredShow", new TableInfo.Column("initCredShow", "INTEGER", true, 0, null, 1));
        _columnsInternalData.put("deviceLocation", new TableInfo.Column("deviceLocation", "TEXT", true, 0, null, 1));
        _columnsInternalData.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInternalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInternalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInternalData = new TableInfo("InternalData", _columnsInternalData, _foreignKeysInternalData, _indicesInternalData);
        final TableInfo _existingInternalData = TableInfo.read(_db, "InternalData");
        if (! _infoInternalData.equals(_existingInternalData)) {
          return new RoomOpenHelper.ValidationResult(false, "InternalData(com.pelmerio.mdm.db.entities.InternalData).\n"
                  + " Expected:\n" + _infoInternalData + "\n"
                  + " Found:\n" + _existingInternalData);
        }
        // Four columns, all nullable except the id key.
        final HashMap<String, TableInfo.Column> _columnsUpdatesEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsUpdatesEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUpdatesEntity.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
        _columnsUpdatesEntity.put("build", new TableInfo.Column("build", "TEXT", false, 0, null, 1));
        _columnsUpdatesEntity.put("main", new TableInfo.Column("main", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdatesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdatesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdatesEntity = new TableInfo("UpdatesEntity", _columnsUpdatesEntity, _foreignKeysUpdatesEntity, _indicesUpdatesEntity);
        final TableInfo _existingUpdatesEntity = TableInfo.read(_db, "UpdatesEntity");
        if (! _infoUpdatesEntity.equals(_existingUpdatesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdatesEntity(com.pelmerio.mdm.db.entities.UpdatesEntity).\n"
                  + " Expected:\n" + _infoUpdatesEntity + "\n"
                  + " Found:\n" + _existingUpdatesEntity);
        }
        // 79 entries, counted from id through fireRules. A column present in the file but missing
        // here, or the reverse, fails the whole PolicyConfig check.
        final HashMap<String, TableInfo.Column> _columnsPolicyConfig = new HashMap<String, TableInfo.Column>(79);
        // Only id is not-null; all 78 other PolicyConfig columns are nullable.
        _columnsPolicyConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPolicyConfig.put("allow_hotspot", new TableInfo.Column("allow_hotspot", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_hotspot_bt", new TableInfo.Column("allow_hotspot_bt", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_hotspot_wifi", new TableInfo.Column("allow_hotspot_wifi", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_hotspot_usb", new TableInfo.Column("allow_hotspot_usb", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("blist", new TableInfo.Column("blist", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("ccblock", new TableInfo.Column("ccblock", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("debuglog", new TableInfo.Column("debuglog", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("domain_bypass_exception", new TableInfo.Column("domain_bypass_exception", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("domain_block_exception", new TableInfo.Column("domain_block_exception", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("duplicate_imei", new TableInfo.Column("duplicate_imei", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("taskmanager", new TableInfo.Column("taskmanager", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("groupmesearch", new TableInfo.Column("groupmesearch", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("otaupdatesys", new TableInfo.Column("otaupdatesys", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("otaupdateapk", new TableInfo.Column("otaupdateapk", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("whatsappimages", new TableInfo.Column("whatsappimages", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("whatsappvideos", new TableInfo.Column("whatsappvideos", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("whatsappstatus", new TableInfo.Column("whatsappstatus", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_adb", new TableInfo.Column("allow_adb", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_app_unknown_sources", new TableInfo.Column("allow_app_unknown_sources", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_change_credentials", new TableInfo.Column("allow_change_credentials", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("use_server", new TableInfo.Column("use_server", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("device_task_block", new TableInfo.Column("device_task_block", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("android_proxy_username", new TableInfo.Column("android_proxy_username", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("app_block_exceptions", new TableInfo.Column("app_block_exceptions", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("app_block_udp_exceptions", new TableInfo.Column("app_block_udp_exceptions", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("app_bypass_exceptions", new TableInfo.Column("app_bypass_exceptions", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("app_bypass_in_app_browser_rules", new TableInfo.Column("app_bypass_in_app_browser_rules", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("app_install_allow_rules", new TableInfo.Column("app_install_allow_rules", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("app_install_block_rules", new TableInfo.Column("app_install_block_rules", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("app_mode", new TableInfo.Column("app_mode", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("app_push_install_rules", new TableInfo.Column("app_push_install_rules", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("call_mode", new TableInfo.Column("call_mode", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("ip6tables_block_exceptions", new TableInfo.Column("ip6tables_block_exceptions", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("ip6tables_bypass_exceptions", new TableInfo.Column("ip6tables_bypass_exceptions", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("iptables_block_exceptions", new TableInfo.Column("iptables_block_exceptions", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("iptables_bypass_exceptions", new TableInfo.Column("iptables_bypass_exceptions", "TEXT", false, 0, null, 1));
        // The state_ columns are all INTEGER; a type change in the file for any one of them fails
        // validation.
        _columnsPolicyConfig.put("state_icon", new TableInfo.Column("state_icon", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("state_store", new TableInfo.Column("state_store", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("state_gstore", new TableInfo.Column("state_gstore", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("state_pstore_search", new TableInfo.Column("state_pstore_search", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("state_sdcard", new TableInfo.Column("state_sdcard", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("state_wifi", new TableInfo.Column("state_wifi", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("state_wallpaper", new TableInfo.Column("state_wallpaper", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("state_lockscreen", new TableInfo.Column("state_lockscreen", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("disable_activities_list", new TableInfo.Column("disable_activities_list", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("full_bypass_proxy_knox", new TableInfo.Column("full_bypass_proxy_knox", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("full_block_proxy_knox", new TableInfo.Column("full_block_proxy_knox", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("force_install", new TableInfo.Column("force_install", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("prevent_start", new TableInfo.Column("prevent_start", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("dev_options", new TableInfo.Column("dev_options", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("enforce_no_pin", new TableInfo.Column("enforce_no_pin", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("enforce_usb_block", new TableInfo.Column("enforce_usb_block", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_clear_app_data", new TableInfo.Column("allow_clear_app_data", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_safe_mode", new TableInfo.Column("allow_safe_mode", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_factory_reset", new TableInfo.Column("allow_factory_reset", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_system_reset", new TableInfo.Column("allow_system_reset", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_toggle_device_admin", new TableInfo.Column("allow_toggle_device_admin", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_toggle_developer_options", new TableInfo.Column("allow_toggle_developer_options", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("apn_enforce", new TableInfo.Column("apn_enforce", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("img_analyzer", new TableInfo.Column("img_analyzer", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("login_failure_count", new TableInfo.Column("login_failure_count", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_multi_user", new TableInfo.Column("allow_multi_user", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("allow_appid_display", new TableInfo.Column("allow_appid_display", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("ui_btn_public_wifi", new TableInfo.Column("ui_btn_public_wifi", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("ui_btn_debug_mode", new TableInfo.Column("ui_btn_debug_mode", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("ui_btn_uninstall", new TableInfo.Column("ui_btn_uninstall", "INTEGER", false, 0, null, 1));
        // These four TEXT columns use camelCase names, unlike the snake_case names around them.
        // Names are compared exactly, so the spelling here must match the CREATE statement.
        _columnsPolicyConfig.put("fireAllow", new TableInfo.Column("fireAllow", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("fireDeny", new TableInfo.Column("fireDeny", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("fireRedirect", new TableInfo.Column("fireRedirect", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("fireRedirectException", new TableInfo.Column("fireRedirectException", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("apn_enforce_v6", new TableInfo.Column("apn_enforce_v6", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("global_proxy_off", new TableInfo.Column("global_proxy_off", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("ui_btn_vpn", new TableInfo.Column("ui_btn_vpn", "INTEGER", false, 0, null, 1));
        _columnsPolicyConfig.put("vpn_function_mode", new TableInfo.Column("vpn_function_mode", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("vpn_allow_list", new TableInfo.Column("vpn_allow_list", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("vpn_deny_list", new TableInfo.Column("vpn_deny_list", "TEXT", false, 0, null, 1));
        _columnsPolicyConfig.put("force_restore_apps_list", new TableInfo.Column("force_restore_apps_list", "TEXT", false, 0, null, 1));
        // The last of the 79 columns. fireRules is INTEGER, while the four columns with similar
        // names above are TEXT.
        _columnsPolicyConfig.put("fireRules", new TableInfo.Column("fireRules", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPolicyConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPolicyConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPolicyConfig = new TableInfo("PolicyConfig", _columnsPolicyConfig, _foreignKeysPolicyConfig, _indicesPolicyConfig);
        final TableInfo _existingPolicyConfig = TableInfo.read(_db, "PolicyConfig");
        if (! _infoPolicyConfig.equals(_existingPolicyConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "PolicyConfig(com.pelmerio.mdm.db.entities.PolicyConfig).\n"
                  + " Expected:\n" + _infoPolicyConfig + "\n"
                  + " Found:\n" + _existingPolicyConfig);
        }
        // Two columns: packageName as the TEXT key, and packageState as a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsManagedApps = new HashMap<String, TableInfo.Column>(2);
        _columnsManagedApps.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        _columnsManagedApps.put("packageState", new TableInfo.Column("packageState", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagedApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagedApps = new TableInfo("ManagedApps", _columnsManagedApps, _foreignKeysManagedApps, _indicesManagedApps);
        final TableInfo _existingManagedApps = TableInfo.read(_db, "ManagedApps");
        if (! _infoManagedApps.equals(_existingManagedApps)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedApps(com.pelmerio.mdm.db.entities.ManagedApp).\n"
                  + " Expected:\n" + _infoManagedApps + "\n"
                  + " Found:\n" + _existingManagedApps);
        }
        // Two columns, both not-null; only packageActivity is in the primary key.
        final HashMap<String, TableInfo.Column> _columnsManagedActivities = new HashMap<String, TableInfo.Column>(2);
        _columnsManagedActivities.put("packageActivity", new TableInfo.Column("packageActivity", "TEXT", true, 1, null, 1));
        // packageName must be non-null even though it is not part of the key (position 0).
        _columnsManagedActivities.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedActivities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagedActivities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagedActivities = new TableInfo("ManagedActivities", _columnsManagedActivities, _foreignKeysManagedActivities, _indicesManagedActivities);
        final TableInfo _existingManagedActivities = TableInfo.read(_db, "ManagedActivities");
        if (! _infoManagedActivities.equals(_existingManagedActivities)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedActivities(com.pelmerio.mdm.db.entities.ManagedActivities).\n"
                  + " Expected:\n" + _infoManagedActivities + "\n"
                  + " Found:\n" + _existingManagedActivities);
        }
        // Five columns, with id as an INTEGER key.
        final HashMap<String, TableInfo.Column> _columnsUpdatesHistoryEntity = new HashMap<String, TableInfo.Column>(5);
        // AUTOINCREMENT is not part of what TableInfo compares. A file whose id lacks
        // AUTOINCREMENT but otherwise matches would still pass this check.
        _columnsUpdatesHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUpdatesHistoryEntity.put("updatetype", new TableInfo.Column("updatetype", "TEXT", true, 0, null, 1));
        _columnsUpdatesHistoryEntity.put("updatetime", new TableInfo.Column("updatetime", "TEXT", true, 0, null, 1));
        // updatereason is the only nullable column in UpdatesHistoryEntity; the other four are
        // not-null.
        _columnsUpdatesHistoryEntity.put("updatereason", new TableInfo.Column("updatereason", "TEXT", false, 0, null, 1));
        _columnsUpdatesHistoryEntity.put("updatestatus", new TableInfo.Column("updatestatus", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdatesHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdatesHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdatesHistoryEntity = new TableInfo("UpdatesHistoryEntity", _columnsUpdatesHistoryEntity, _foreignKeysUpdatesHistoryEntity, _indicesUpdatesHistoryEntity);
        final TableInfo _existingUpdatesHistoryEntity = TableInfo.read(_db, "UpdatesHistoryEntity");
        if (! _infoUpdatesHistoryEntity.equals(_existingUpdatesHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdatesHistoryEntity(com.pelmerio.mdm.db.entities.UpdatesHistoryEntity).\n"
                  + " Expected:\n" + _infoUpdatesHistoryEntity + "\n"
                  + " Found:\n" + _existingUpdatesHistoryEntity);
        }
        // Reached only after all twelve tables matched. A null message signals success to
        // RoomOpenHelper.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6ea953cd055636e8d27486afb9e1b3b4", "b608ecf549860394ac2df664c1e40e5e");
    // Builds the low-level open-helper configuration from the application context Room was given.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // The file name comes from the Room builder. A null name gives an in-memory database that
    // disappears when closed.
    _sqliteConfigBuilder.name(configuration.name);
    // Registers the RoomOpenHelper, so the low-level helper's create, upgrade, downgrade and open
    // events reach the delegate above.
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // Uses whatever factory the Room builder was set up with. The file is not opened yet;
    // creation, migration and validation happen on the first request for a readable or writable
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every table in one transaction; the schema stays.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since emptying
    // twelve tables blocks the caller.
    super.assertNotMainThread();
    // Getting the writable database may open the file for the first time, which runs creation or
    // migration and schema validation before any DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through Room rather than on _db directly, so Room's own transaction
      // handling, including the invalidation tracker, is involved.
      super.beginTransaction();
      // With no foreign keys in this schema, the order of these DELETE statements has no effect on
      // the result.
      _db.execSQL("DELETE FROM `UserDetailsEntity`");
      _db.execSQL("DELETE FROM `AuthTokenEntity`");
      _db.execSQL("DELETE FROM `AppConfigFromRemote`");
      _db.execSQL("DELETE FROM `SetupSettings`");
      _db.execSQL("DELETE FROM `Apps`");
      _db.execSQL("DELETE FROM `AppDetails`");
      _db.execSQL("DELETE FROM `InternalData`");
      _db.execSQL("DELETE FROM `UpdatesEntity`");
      _db.execSQL("DELETE FROM `PolicyConfig`");
      _db.execSQL("DELETE FROM `ManagedApps`");
      _db.execSQL("DELETE FROM `ManagedActivities`");
      // Deleting rows does not reset the AUTOINCREMENT counter of UpdatesHistoryEntity, so ids
      // after a clear keep counting up from the previous highest.
      _db.execSQL("DELETE FROM `UpdatesHistoryEntity`");
      // Marks the work for commit. If any DELETE throws first, this line is skipped and the
      // transaction rolls back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends: it commits if marked successful and otherwise
      // rolls back. Room also refreshes its invalidation state here so observers learn of the
      // cleared tables.
      super.endTransaction();
    }
  }

  /**
   * Returns one shared AppConfigDao per database instance, built on first call. The same
   * double-checked pattern is used by all ten accessors below.
   */
  @Override
  public AppConfigDao appConfigDao() {
    // Fast path without locking: once the volatile field is set, later callers return it directly.
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      // Locks on the database object itself. All ten accessors share this monitor, so first-time
      // creation of different DAOs is serialised, but each DAO pays this cost only once.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO while this
        // one waited. Without this check two instances could be made and callers could hold
        // different ones.
        if(_appConfigDao == null) {
          // The DAO is handed this database, so its queries run on this instance's connection and
          // transactions.
          _appConfigDao = new AppConfigDaoImpl(this);
        }
        // Returned inside the lock, so the value read is the one this thread built or saw after
        // acquiring the lock.
        return _appConfigDao;
      }
    }
  }

  /**
   * Same lazy pattern; the AppDetailsDao is created once, on first call.
   */
  @Override
  public AppDetailsDao appDetailsDao() {
    if (_appDetailsDao != null) {
      return _appDetailsDao;
    } else {
      synchronized(this) {
        if(_appDetailsDao == null) {
          _appDetailsDao = new AppDetailsDaoImpl(this);
        }
        return _appDetailsDao;
      }
    }
  }

  /**
   * Same lazy pattern for the UpdatesDao.
   */
  @Override
  public UpdatesDao updatesDao() {
    if (_updatesDao != null) {
      return _updatesDao;
    } else {
      synchronized(this) {
        if(_updatesDao == null) {
          _updatesDao = new UpdatesDaoImpl(this);
        }
        return _updatesDao;
      }
    }
  }

  /**
   * Same lazy pattern for the AppDao.
   */
  @Override
  public AppDao appDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDaoImpl(this);
        }
        return _appDao;
      }
    }
  }

  /**
   * Same lazy pattern for the ManagedActivityDao.
   */
  @Override
  public ManagedActivityDao managedActivityDao() {
    if (_managedActivityDao != null) {
      return _managedActivityDao;
    } else {
      synchronized(this) {
        if(_managedActivityDao == null) {
          _managedActivityDao = new ManagedActivityDaoImpl(this);
        }
        return _managedActivityDao;
      }
    }
  }

  /**
   * Same lazy pattern for the ManagedAppDao.
   */
  @Override
  public ManagedAppDao managedAppDao() {
    if (_managedAppDao != null) {
      return _managedAppDao;
    } else {
      synchronized(this) {
        if(_managedAppDao == null) {
          _managedAppDao = new ManagedAppDaoImpl(this);
        }
        return _managedAppDao;
      }
    }
  }

  /**
   * Same lazy pattern for the PolicyConfigDao.
   */
  @Override
  public PolicyConfigDao policyConfigDao() {
    if (_policyConfigDao != null) {
      return _policyConfigDao;
    } else {
      synchronized(this) {
        if(_policyConfigDao == null) {
          _policyConfigDao = new PolicyConfigDaoImpl(this);
        }
        return _policyConfigDao;
      }
    }
  }

  /**
   * The accessor name says setup settings, but the return type is SettingsDao and the instance is
   * a SetupSettingsDaoImpl; code that depends on the type must use SettingsDao.
   */
  @Override
  public SettingsDao setupSettingsDao() {
    if (_setupSettingsDao != null) {
      return _setupSettingsDao;
    } else {
      synchronized(this) {
        if(_setupSettingsDao == null) {
          // Built once and stored in _setupSettingsDao, so every later call returns this same
          // object.
          _setupSettingsDao = new SetupSettingsDaoImpl(this);
        }
        return _setupSettingsDao;
      }
    }
  }

  /**
   * Same lazy pattern for the UpdatesHistoryDao.
   */
  @Override
  public UpdatesHistoryDao updatesHistoryDao() {
    if (_updatesHistoryDao != null) {
      return _updatesHistoryDao;
    } else {
      synchronized(this) {
        if(_updatesHistoryDao == null) {
          _updatesHistoryDao = new UpdatesHistoryDaoImpl(this);
        }
        return _updatesHistoryDao;
      }
    }
  }

  /**
   * Named usersDao but returns a UserDetailsDao, cached in _usersDao.
   */
  @Override
  public UserDetailsDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          // The last DAO built under the shared lock; like the others it keeps this database for
          // all of its queries.
          _usersDao = new UserDetailsDaoImpl(this);
        }
        return _usersDao;
      }
    }
  }
}
