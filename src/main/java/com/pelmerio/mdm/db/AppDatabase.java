/*
 * Room database holding the app's config, policy, device details, users, managed apps and update
 * history, kept as one shared instance stored in a file named mdmDB. Companion.getInstance builds
 * it on the first request while holding a lock and keeps it in the volatile instance field, and
 * every later call returns that same object. When the class is first used, its static block
 * fetches the instance through the application context and wraps its DAOs in repositories held in
 * static fields. The static getters and Companion hand those repositories out, and Companion also
 * turns the current remote config into refresh timeouts in minutes.
 */
package com.pelmerio.mdm.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelmerio.mdm.PelmerioApp;

import app.data.dao.AppConfigDao;
import app.data.dao.AppDao;
import app.data.dao.AppDetailsDao;
import app.data.dao.ManagedActivityDao;
import app.data.dao.ManagedAppDao;
import app.data.dao.PolicyConfigDao;
import app.data.dao.PolicySettingsDao;
import app.data.dao.SettingsDao;
import app.data.dao.UpdatesDao;
import app.data.dao.UpdatesHistoryDao;
import app.data.dao.UserDetailsDao;
import app.data.dao.VpnSettingsDao;
import app.repository.AppConfigRepository;
import app.repository.AppControlRepository;
import app.repository.AppsRepository;
import app.repository.DeviceInfoRepository;
import app.repository.ManagedAppsRepository;
import app.repository.PolicyConfigRepository;
import app.repository.SetupSettingsRepository;
import app.repository.UpdatesHistoryRepository;
import app.repository.UsersRepository;
import app.repository.UpdatesRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {

  /**
   * The fast path of Companion.getInstance reads this without the lock, and volatile makes a
   * reference written by one thread visible to the others.
   */
  public static volatile AppDatabase instance;
  public static final Companion companion = new Companion(null);
  /** The same companion under the name its Java callers use. */
  public static final Companion Companion = companion;
  /**
   * Monitor that serialises the first build in Companion.getInstance. Fields are set in the order
   * they are written, so this and companion are non-null by the time the static block below calls
   * getInstance.
   */
  public static final Object lock = new Object();
  /**
   * Changes no schema: it only gives Room a path from version 1 to 2, so an old install can still
   * open.
   */
  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
  };
  public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Columns added this way are nullable and have no default, so rows already stored read NULL
      // in them.
      database.execSQL("ALTER TABLE AppConfigFromRemote ADD COLUMN update_policy_config_timeout INTEGER");
      database.execSQL("ALTER TABLE AppConfigFromRemote ADD COLUMN update_app_reporting_timeout INTEGER");
    }
  };
  public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Adds four nullable TEXT columns, and existing policy rows hold NULL in each.
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN fireAllow TEXT");
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN fireDeny TEXT");
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN fireRedirect TEXT");
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN fireRedirectException TEXT");
    }
  };
  public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN apn_enforce_v6 INTEGER");
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN global_proxy_off INTEGER");
    }
  };
  public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Room checks this table against its entity when the database opens, so the column names,
      // types and NOT NULL flags must match it. With packageActivity as primary key, each activity
      // name can have only one row.
      database.execSQL("CREATE TABLE IF NOT EXISTS `ManagedActivities` (`packageName` TEXT NOT NULL, "
          + "`packageActivity` TEXT PRIMARY KEY NOT NULL)");
    }
  };
  public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN ui_btn_vpn INTEGER");
    }
  };
  public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN vpn_function_mode TEXT");
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN vpn_allow_list TEXT");
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN vpn_deny_list TEXT");
    }
  };
  public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN force_restore_apps_list TEXT");
    }
  };
  public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // In SQLite an INTEGER PRIMARY KEY column is the row id, so a row inserted without an id
      // gets one assigned.
      database.execSQL("CREATE TABLE IF NOT EXISTS `UpdatesHistoryEntity` (`id` INTEGER PRIMARY KEY NOT "
          + "NULL, `updatetype` TEXT NOT NULL, `updatetime` TEXT NOT NULL,`updatereason` TEXT, "
          + "`updatestatus` INTEGER NOT NULL)");
    }
  };
  public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // This step and the 12-to-13 step change other tables than PolicyConfig. Any new column
      // needs its own numbered migration, and that migration must also be registered in
      // buildDatabase.
      database.execSQL("ALTER TABLE AppDetails ADD COLUMN vpnAlwaysOn INTEGER");
    }
  };
  public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE PolicyConfig ADD COLUMN fireRules INTEGER");
    }
  };
  public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE SetupSettings ADD COLUMN extra_perm_calls INTEGER");
    }
  };

  /**
   * The static block builds each repository below once. configRepository and appConfigRepository
   * are separate objects over the same appConfigDao, and so are the deviceInfo/appDetails pair
   * over appDetailsDao and the updatesHistory/remoteConfig pair over updatesHistoryDao.
   */
  public static AppConfigRepository configRepository;
  public static DeviceInfoRepository deviceInfoRepository;
  public static AppConfigRepository appConfigRepository;
  public static DeviceInfoRepository appDetailsRepository;
  public static UpdatesHistoryRepository updatesHistoryRepository;
  public static PolicyConfigRepository policyRepository;
  /**
   * Wraps appDao(), not managedActivityDao().
   */
  public static AppsRepository managedActivitiesRepository;
  public static ManagedAppsRepository appsRepository;
  public static SetupSettingsRepository setupRepository;
  public static UpdatesHistoryRepository remoteConfigRepository;
  public static UsersRepository usersRepository;
  public static UpdatesRepository updatesRepository;
  /** The same repositories under the names the app manager uses. */
  public static ManagedAppsRepository managedAppsRepository;
  public static AppsRepository appInfoRepository;
  /**
   * Built over policyConfigDao, the same DAO that policyRepository wraps.
   */
  public static AppControlRepository appControlRepository;

  static {
    // Each line below calls companion.getInstance. The first call builds the database during class
    // initialisation, and the later calls get the stored one. PelmerioApp's context must be set
    // before anything touches this class, because a null context throws NullPointerException in
    // buildDatabase.
    PelmerioApp.Companion appCompanion = PelmerioApp.Companion;
    configRepository = new AppConfigRepository(companion.getInstance(appCompanion.getContext()).appConfigDao());
    deviceInfoRepository = new DeviceInfoRepository(companion.getInstance(appCompanion.getContext()).appDetailsDao());
    appConfigRepository = new AppConfigRepository(companion.getInstance(appCompanion.getContext()).appConfigDao());
    appDetailsRepository = new DeviceInfoRepository(companion.getInstance(appCompanion.getContext()).appDetailsDao());
    updatesHistoryRepository = new UpdatesHistoryRepository(companion.getInstance(appCompanion.getContext()).updatesHistoryDao());
    policyRepository = new PolicyConfigRepository(companion.getInstance(appCompanion.getContext()).policyConfigDao());
    managedActivitiesRepository = new AppsRepository(companion.getInstance(appCompanion.getContext()).appDao());
    appsRepository = new ManagedAppsRepository(companion.getInstance(appCompanion.getContext()).managedAppDao());
    setupRepository = new SetupSettingsRepository(companion.getInstance(appCompanion.getContext()).setupSettingsDao());
    remoteConfigRepository = new UpdatesHistoryRepository(companion.getInstance(appCompanion.getContext()).updatesHistoryDao());
    usersRepository = new UsersRepository(companion.getInstance(appCompanion.getContext()).usersDao());
    updatesRepository = new UpdatesRepository(companion.getInstance(appCompanion.getContext()).updatesDao());
    // These are plain aliases, not new repositories: managedAppsRepository is the same object as
    // appsRepository, and appInfoRepository is the same as managedActivitiesRepository.
    managedAppsRepository = appsRepository;
    appInfoRepository = managedActivitiesRepository;
    appControlRepository = new AppControlRepository(companion.getInstance(appCompanion.getContext()).policyConfigDao());
  }

  /**
   * Replaces the shared instance. Companion.getInstance calls this only while holding lock, after
   * it finds the field still null.
   */
  public static final void setInstance(final AppDatabase appDatabase) {
    instance = appDatabase;
  }

  /**
   * Calling any static member first runs the static block, and that block builds the database. So
   * once the class is initialised, this returns the built instance rather than null.
   */
  public static final AppDatabase getInstance() {
    return instance;
  }

  public static final AppDatabase getDatabase(Context context) {
    return companion.getInstance(context);
  }

  /**
   * The context is used only on the first build and is ignored after that. This method and
   * getDatabase therefore return the same object.
   */
  public static final AppDatabase getInstance(Context context) {
    return companion.getInstance(context);
  }

  public static final UsersRepository getUsersRepository() {
    return usersRepository;
  }

  /** The filtering and portal accounts. */
  public static final UserDetailsDao userDetailsDao() {
    // Looks the database up through the application context on every call, so callers need no
    // Context of their own.
    return companion.getInstance(PelmerioApp.Companion.getContext()).usersDao();
  }

  /** The stored policy, as the device-info screen reads it. */
  public final PolicyConfigRepository getDeviceRepository() {
    // Reads the static field, so every instance returns the same object as getPolicyRepository().
    return policyRepository;
  }

  /** The filtering account the dashboard shows and checks. */
  public final UsersRepository credentialsDao() {
    return usersRepository;
  }

  public static final UpdatesHistoryDao getApkUpdatesHistoryDao() {
    return companion.getInstance(PelmerioApp.Companion.getContext()).updatesHistoryDao();
  }

  /** Whether the VPN is on, as this install's details keep it (Helper.saveSetting 11). */
  public final VpnSettingsDao getVpnSettingsDao() {
    // Creates a new object on every call and passes it nothing from this database.
    return new VpnSettingsDao();
  }

  /** The stored policy's settings as the device policy reads them. */
  public final PolicySettingsDao settingsDao() {
    // Creates a new wrapper on every call, over this instance's policyConfigDao.
    return new PolicySettingsDao(policyConfigDao());
  }

  public static final Object getLock() {
    return lock;
  }

  /**
   * The migration getters return the same objects that buildDatabase registers, so changing a
   * migration field changes what runs on upgrade.
   */
  public static final Migration getMIGRATION_1_2() {
    return MIGRATION_1_2;
  }

  public static final Migration getMIGRATION_2_3() {
    return MIGRATION_2_3;
  }

  public static final Migration getMIGRATION_3_4() {
    return MIGRATION_3_4;
  }

  public static final Migration getMIGRATION_4_5() {
    return MIGRATION_4_5;
  }

  public static final Migration getMIGRATION_5_6() {
    return MIGRATION_5_6;
  }

  public static final Migration getMIGRATION_6_7() {
    return MIGRATION_6_7;
  }

  public static final Migration getMIGRATION_7_8() {
    return MIGRATION_7_8;
  }

  public static final Migration getMIGRATION_8_9() {
    return MIGRATION_8_9;
  }

  public static final Migration getMIGRATION_9_10() {
    return MIGRATION_9_10;
  }

  public static final Migration getMIGRATION_10_11() {
    return MIGRATION_10_11;
  }

  public static final Migration getMIGRATION_11_12() {
    return MIGRATION_11_12;
  }

  public static final Migration getMIGRATION_12_13() {
    return MIGRATION_12_13;
  }

  public static final AppConfigRepository getConfigRepository() {
    return configRepository;
  }

  public static final DeviceInfoRepository getDeviceInfoRepository() {
    return deviceInfoRepository;
  }

  public static final AppConfigRepository getAppConfigRepository() {
    return appConfigRepository;
  }

  public static final AppsRepository getManagedActivitiesRepository() {
    return managedActivitiesRepository;
  }

  public static final UpdatesHistoryRepository getUpdatesHistoryRepository() {
    return updatesHistoryRepository;
  }

  public static final PolicyConfigRepository getPolicyRepository() {
    return policyRepository;
  }

  public static final DeviceInfoRepository getAppDetailsRepository() {
    return appDetailsRepository;
  }

  public static final ManagedAppsRepository getAppsRepository() {
    return appsRepository;
  }

  public static final SetupSettingsRepository getSetupRepository() {
    return setupRepository;
  }

  public static final UpdatesHistoryRepository getRemoteConfigRepository() {
    return remoteConfigRepository;
  }

  /**
   * Room's generated subclass implements these DAO accessors.
   */
  public abstract AppConfigDao appConfigDao();

  public abstract AppDetailsDao appDetailsDao();

  public abstract UpdatesDao updatesDao();

  public abstract PolicyConfigDao policyConfigDao();

  public abstract SettingsDao setupSettingsDao();

  public abstract UserDetailsDao usersDao();

  public abstract AppDao appDao();

  public abstract ManagedAppDao managedAppDao();

  public abstract ManagedActivityDao managedActivityDao();

  public abstract UpdatesHistoryDao updatesHistoryDao();

  /**
   * Its getters forward to AppDatabase's static fields or getters, so they return the same shared
   * repositories.
   */
  public static final class Companion {
    public Companion() {}

    public final AppConfigRepository getConfigRepository() {
      return AppDatabase.getConfigRepository();
    }

    public final DeviceInfoRepository getDeviceInfoRepository() {
      return AppDatabase.getDeviceInfoRepository();
    }

    public final UsersRepository getCredentialsDao() {
      return usersRepository;
    }

    /**
     * Assumes getAppDetails() returns an object; a null one throws NullPointerException here.
     */
    public final String getDeviceInfoValue() {
      return getDeviceInfoRepository().getAppDetails().getDeviceInfo();
    }

    public final AppConfigRepository getAppConfigRepository() {
      return AppDatabase.getAppConfigRepository();
    }

    public final DeviceInfoRepository getAppDetailsRepository() {
      return AppDatabase.getAppDetailsRepository();
    }

    public final SetupSettingsRepository getSetupRepository() {
      return AppDatabase.getSetupRepository();
    }

    public final ManagedAppsRepository getAppsRepository() {
      return AppDatabase.getAppsRepository();
    }

    public final AppsRepository getManagedActivitiesRepository() {
      return AppDatabase.getManagedActivitiesRepository();
    }

    public final UpdatesHistoryRepository getUpdatesHistoryRepository() {
      return AppDatabase.getUpdatesHistoryRepository();
    }

    // Timeouts are in minutes; a missing value falls back to one day.
    public final long getPolicyConfigTimeout() {
      // getCurrentConfig() is used without a null check. For example, a stored 30 gives 30 and a
      // NULL gives 1440.
      Integer num = getConfigRepository().getCurrentConfig().getUpdatePolicyConfigTimeout();
      return num != null ? num.intValue() : 24 * 60;
    }

    public final long getUpdateCheckTimeout() {
      String timeout = getConfigRepository().getCurrentConfig().getUpdateAppTimeout();
      // This timeout is stored as text. "90" parses to 90, but a non-numeric or empty string makes
      // Long.parseLong throw NumberFormatException instead of falling back to the default.
      return timeout != null ? Long.parseLong(timeout) : 24 * 60;
    }

    public final long getSyncTimeout() {
      String timeout = getConfigRepository().getCurrentConfig().getUpdateConfigTimeout();
      // Parses the same way as getUpdateCheckTimeout, so bad text throws rather than using the
      // default.
      return timeout != null ? Long.parseLong(timeout) : 24 * 60;
    }

    public final long getAppReportingTimeout() {
      Integer num = getConfigRepository().getCurrentConfig().getUpdateAppReportingTimeout();
      return num != null ? num.intValue() : (long) 24 * 60;
    }

    /**
     * The three client getters are aliases: configuration maps to the sync timeout, report maps to
     * app reporting, and update maps to the update check.
     */
    public final long getClientConfigurationTimeout() {
      return getSyncTimeout();
    }

    public final long getClientReportTimeout() {
      return getAppReportingTimeout();
    }

    public final long getClientUpdateTimeout() {
      return getUpdateCheckTimeout();
    }

    public final UpdatesHistoryRepository getRemoteConfigRepository() {
      return AppDatabase.getRemoteConfigRepository();
    }

    public final PolicyConfigRepository getPolicyRepository() {
      return AppDatabase.getPolicyRepository();
    }

    /**
     * Double-checked locking. The unlocked read skips the monitor once the database exists, and
     * the second read inside the lock stops two racing threads from both building it. For example,
     * threads A and B both see null and A enters first and builds; when B enters, it sees A's
     * instance and returns it.
     */
    public final AppDatabase getInstance(Context context) {
      AppDatabase t = AppDatabase.getInstance();
      if (t == null) {
        synchronized (AppDatabase.getLock()) {
          t = AppDatabase.getInstance();
          if (t == null) {
            t = AppDatabase.companion.buildDatabase(context);
            AppDatabase.setInstance(t);
          }
        }
      }
      return t;
    }

    public final AppDatabase buildDatabase(Context context) {
      // Using the application context keeps the singleton from holding a shorter-lived context
      // such as an Activity.
      RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
          "mdmDB");
      // Without this, Room throws IllegalStateException for any query made on the main thread.
      builder.allowMainThreadQueries();
      // Room chains these migrations by their start and end versions. An install at version 5 runs
      // 5_6 and then each later step up to 12_13; a gap in the chain makes Room throw when it
      // opens the database.
      builder.addMigrations(AppDatabase.getMIGRATION_1_2(), AppDatabase.getMIGRATION_2_3(),
          AppDatabase.getMIGRATION_3_4(), AppDatabase.getMIGRATION_4_5(),
          AppDatabase.getMIGRATION_5_6(), AppDatabase.getMIGRATION_6_7(),
          AppDatabase.getMIGRATION_7_8(), AppDatabase.getMIGRATION_8_9(),
          AppDatabase.getMIGRATION_9_10(), AppDatabase.getMIGRATION_10_11(),
          AppDatabase.getMIGRATION_11_12(), AppDatabase.getMIGRATION_12_13());

      // build() returns Room's generated subclass, so the cast to AppDatabase holds.
      RoomDatabase t = builder.build();
      return (AppDatabase) t;
    }

    /**
     * The marker argument is ignored, and this just runs the no-argument constructor.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
