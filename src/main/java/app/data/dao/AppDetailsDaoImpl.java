/*
 * Stores and reads AppDetails through Room. A single insertion adapter built in the constructor
 * writes rows, and the shared query helper turns cursor rows into AppDetails objects for every
 * read. observeConfig and getConfig both select the row with id 0, one as LiveData and one
 * synchronously. getAll returns every row. Null-to-NULL binding and flag conversion go through the
 * small static helpers, so the write and read sides stay symmetric.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.model.AppDetails;

/**
 * Maps AppDetails to its table. The model's fireID and build_type are stored in the columns
 * firebaseID and buildType; the single reads see only the row with id 0.
 */
public final class AppDetailsDaoImpl implements AppDetailsDao {
  public final RoomDatabase __db;

  /**
   * Its statement uses INSERT OR REPLACE, so inserting an AppDetails whose id already exists
   * overwrites that row instead of failing.
   */
  public final EntityInsertionAdapter<AppDetails> __insertionAdapterOfAppDetails;

  public AppDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppDetails = new EntityInsertionAdapter<AppDetails>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen placeholders in column order, and bind must fill indexes 1 to 14 in
        // the same order. For example, firebaseID is the fifth column, so getFireID is bound at
        // index 5.
        return "INSERT OR REPLACE INTO `AppDetails` (`id`,`androidID`,`versionCode`,`instanceID`,`firebaseID`,`uKey`,`pKey`,`tKey`,`dKey`,`sKey`,`isMdm`,`buildType`,`deviceInfo`,`vpnAlwaysOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDetails value) {
        // The id is bound as a primitive long and never as NULL. Every other column may be NULL.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getAndroidID());
        // versionCode is nullable, so a null value becomes SQL NULL instead of being unboxed into
        // a number.
        if (value.getVersionCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVersionCode());
        }
        bindText(stmt, 4, value.getInstanceID());
        bindText(stmt, 5, value.getFireID());
        bindText(stmt, 6, value.getUKey());
        bindText(stmt, 7, value.getPKey());
        bindText(stmt, 8, value.getTKey());
        bindText(stmt, 9, value.getDKey());
        bindText(stmt, 10, value.getSKey());
        // A Boolean is written as 1 or 0, and null as NULL. readFlag reverses this on read.
        bindFlag(stmt, 11, value.isMdm());
        bindText(stmt, 12, value.getBuildType());
        bindText(stmt, 13, value.getDeviceInfo());
        bindFlag(stmt, 14, value.getVpnAlwaysOn());
      }
    };
  }

  /**
   * bindString in Android's SQLite binding does not accept null, so null text goes to bindNull.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * This keeps three states: true stores 1, false stores 0, and null stores NULL.
   */
  private static void bindFlag(SupportSQLiteStatement stmt, int index, Boolean value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value ? 1 : 0);
    }
  }

  /**
   * NULL reads back as null. Any nonzero integer reads as true, so 1 becomes true and 0 becomes
   * false.
   */
  private static Boolean readFlag(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
  }

  /**
   * The list is presized to the row count, and an empty cursor gives an empty list.
   * getColumnIndexOrThrow throws IllegalArgumentException if a named column is missing from the
   * result.
   */
  private static List<AppDetails> readAll(Cursor cursor) {
    final List<AppDetails> result = new ArrayList<AppDetails>(cursor.getCount());
    while (cursor.moveToNext()) {
      final AppDetails item = new AppDetails(
          cursor.getString(cursor.getColumnIndexOrThrow("androidID")),
          cursor.isNull(cursor.getColumnIndexOrThrow("versionCode")) ? null : cursor.getLong(cursor.getColumnIndexOrThrow("versionCode")),
          cursor.getString(cursor.getColumnIndexOrThrow("instanceID")),
          cursor.getString(cursor.getColumnIndexOrThrow("firebaseID")),
          cursor.getString(cursor.getColumnIndexOrThrow("uKey")),
          cursor.getString(cursor.getColumnIndexOrThrow("pKey")),
          cursor.getString(cursor.getColumnIndexOrThrow("tKey")),
          cursor.getString(cursor.getColumnIndexOrThrow("dKey")),
          cursor.getString(cursor.getColumnIndexOrThrow("sKey")),
          readFlag(cursor, cursor.getColumnIndexOrThrow("isMdm")),
          cursor.getString(cursor.getColumnIndexOrThrow("buildType")),
          cursor.getString(cursor.getColumnIndexOrThrow("deviceInfo")),
          readFlag(cursor, cursor.getColumnIndexOrThrow("vpnAlwaysOn")));
      // The id is not a constructor argument, so it is set after construction. It is read as int,
      // although the adapter binds it as long.
      item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
      result.add(item);
    }
    return result;
  }

  /**
   * The cursor is closed whether or not reading throws. Releasing the statement is left to the
   * caller.
   */
  private List<AppDetails> query(RoomSQLiteQuery statement) {
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      return readAll(cursor);
    } finally {
      cursor.close();
    }
  }

  @Override
  public LiveData<AppDetails> observeConfig() {
    // The statement is acquired once and reused by every run of the callable below.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AppDetails WHERE id = 0", 0);
    // Room re-runs the callable whenever the AppDetails table is invalidated while the LiveData is
    // active. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppDetails"}, false, new Callable<AppDetails>() {
      @Override
      public AppDetails call() {
        final List<AppDetails> rows = query(statement);
        // When no row has id 0, observers receive null.
        return rows.isEmpty() ? null : rows.get(0);
      }
    });
  }

  @Override
  public void insert(AppDetails appDetails) {
    // The write runs in a transaction that commits only if setTransactionSuccessful is reached. If
    // the insert throws, endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDetails.insert(appDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppDetails> getAll() {
    // There is no WHERE or ORDER BY, so every row comes back in SQLite's order.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AppDetails", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return query(statement);
    } finally {
      // Releasing in finally returns the statement to Room's pool even when reading throws.
      statement.release();
    }
  }

  @Override
  public AppDetails getConfig() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AppDetails WHERE id = 0", 0);
    __db.assertNotSuspendingTransaction();
    try {
      final List<AppDetails> rows = query(statement);
      // Returns null when no row with id 0 is stored, and otherwise the first matching row.
      return rows.isEmpty() ? null : rows.get(0);
    } finally {
      statement.release();
    }
  }
}
