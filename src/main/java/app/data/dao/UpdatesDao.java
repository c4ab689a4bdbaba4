/*
 * Declares listing all update records and inserting one.
 */
package app.data.dao;

import java.util.List;

import app.data.model.UpdatesEntity;

public interface UpdatesDao {
    List<UpdatesEntity> getAll();
    void insert(UpdatesEntity updates);
}
