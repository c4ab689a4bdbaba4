/*
 * Declares inserting history entries, fetching the newest entry of one type, and observing all
 * entries as LiveData.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.UpdatesHistoryEntity;

public interface UpdatesHistoryDao {
    void insert(UpdatesHistoryEntity updatesHistory);
    UpdatesHistoryEntity getLatest(String updatetype);
    LiveData<List<UpdatesHistoryEntity>> observeAll();
}
