package app.data.dao;

import androidx.room.RoomDatabase;

/**
 * Room access to the table ManagedActivities; it has no queries, as no caller uses one.
 */
public final class ManagedActivityDaoImpl implements ManagedActivityDao {
  public final RoomDatabase __db;

  public ManagedActivityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
