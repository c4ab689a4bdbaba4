package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.AppConfigFromRemote;

/**
 * The app configuration received from the back end. The single reads see only the row with id 0.
 */
public interface AppConfigDao {
    LiveData<AppConfigFromRemote> observeConfig();

    void insert(AppConfigFromRemote config);

    List<AppConfigFromRemote> getAll();

    AppConfigFromRemote getConfig();
}
