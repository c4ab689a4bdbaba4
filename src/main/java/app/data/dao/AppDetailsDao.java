package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.model.AppDetails;

import java.util.List;

/**
 * The details of this install (AppDetails). The single reads see only the row with id 0.
 */
public interface AppDetailsDao {
    LiveData<AppDetails> observeConfig();

    void insert(AppDetails appDetails);


    List<AppDetails> getAll();

    AppDetails getConfig();
}
