/*
 * Inserts and removes installed-app rows, and returns the stored list as LiveData in several sort
 * orders and filters. Each list method is a fixed query with no arguments, except searchApps, so
 * the caller picks the order by calling a different method.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.AppInfo;

/**
 * The installed apps listed by the apps manager (table Apps), each reader in its own order or
 * filter.
 */
public interface AppDao {
    /**
     * Writes return nothing. Readers return LiveData, which callers observe rather than call for a
     * one-time snapshot.
     */
    void insert(AppInfo app);

    void deleteByPackage(String packageName);

    void deleteAll();

    LiveData<List<AppInfo>> getAllByNameDesc();

    LiveData<List<AppInfo>> getSystemByNameDesc();

    LiveData<List<AppInfo>> getAllByName();

    LiveData<List<AppInfo>> getAllByNameAsc();

    LiveData<List<AppInfo>> getUserByPackageDesc();

    /**
     * The only reader that takes an argument.
     */
    LiveData<List<AppInfo>> searchApps(String packageName);

    LiveData<List<AppInfo>> getUserByPackageAsc();

    LiveData<List<AppInfo>> getAllByPackageDesc();

    LiveData<List<AppInfo>> getAllByPackageAsc();

    LiveData<List<AppInfo>> getUserByNameDesc();

    LiveData<List<AppInfo>> getUserByNameAsc();

    LiveData<List<AppInfo>> getSystemByPackageAsc();

    LiveData<List<AppInfo>> getSystemByNameAsc();

    LiveData<List<AppInfo>> getSystemByPackageDesc();
}
