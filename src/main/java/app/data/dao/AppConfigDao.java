package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.model.AppDetails;

import java.util.List;

/**
 * Read and write access to stored configuration, typed as AppDetails.
 */
public interface AppConfigDao {
    LiveData<AppDetails> observeConfig();

    void insert(AppDetails appDetails);


    List<AppDetails> getAll();

    AppDetails getConfig();
}
