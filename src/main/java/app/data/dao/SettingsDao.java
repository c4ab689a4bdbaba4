/*
 * Declares reading settings as LiveData or as a list, and inserting a settings record.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.SetupSettings;

public interface SettingsDao {
    LiveData<SetupSettings> getSettingsLiveData();
    List<SetupSettings> getAllSettings();
    void insert(SetupSettings setting);
}
