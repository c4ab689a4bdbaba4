package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.AppInfo;

/**
 * The installed apps listed by the apps manager (table Apps), each reader in its own order or
 * filter.
 */
public interface EventDao {
    void insert(AppInfo app);

    void deleteByPackage(String packageName);

    void deleteAll();

    LiveData<List<AppInfo>> getAllEvents();

    LiveData<List<AppInfo>> getLatestEvents();

    LiveData<List<AppInfo>> getOldEvents();

    LiveData<List<AppInfo>> getBlockedEvents();

    LiveData<List<AppInfo>> getAllowedEvents();

    LiveData<List<AppInfo>> getEventsByPackage(String packageName);

    LiveData<List<AppInfo>> getWarningEvents();

    LiveData<List<AppInfo>> getInfoEvents();

    LiveData<List<AppInfo>> getErrorEvents();

    LiveData<List<AppInfo>> getArchivedEvents();

    LiveData<List<AppInfo>> getDebugEvents();

    LiveData<List<AppInfo>> getRecentEvents();

    LiveData<List<AppInfo>> getPendingEvents();

    LiveData<List<AppInfo>> getFailedEvents();
}
