/*
 * Writes, reads and clears ManagedApp rows through Room. A constructor-built insertion adapter
 * handles inserts. A shared prepared DELETE statement handles clearing, and getAll maps each
 * cursor row back to a ManagedApp. Every write runs inside a Room transaction, and statements are
 * released in finally blocks, so they go back to Room even when a step throws.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.data.model.ManagedApp;

/**
 * Maps ManagedApp to the table ManagedApps, one row per package name.
 */
public final class ManagedAppDaoImpl implements ManagedAppDao {
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means inserting a row whose key already exists replaces that row's stored
   * state instead of failing.
   */
  public final EntityInsertionAdapter<ManagedApp> __insertionAdapterOfManagedApp;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ManagedAppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedApp = new EntityInsertionAdapter<ManagedApp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ManagedApps` (`packageName`,`packageState`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedApp value) {
        // packageName is bound without a null check, so it must be non-null.
        stmt.bindString(1, value.getPackageName());
        // A null state is stored as NULL, true as 1 and false as 0.
        if (value.getPackageState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPackageState() ? 1 : 0);
        }
      }
    };
    // The same compiled DELETE is shared across calls. deleteAll acquires it and hands it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ManagedApps";
      }
    };
  }

  @Override
  public void insert(ManagedApp app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfManagedApp.insert(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ManagedApp> getAll() {
    // Column indexes are resolved once, before the loop, instead of once per row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ManagedApps", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final int _cursorIndexOfPackageState = _cursor.getColumnIndexOrThrow("packageState");
      final List<ManagedApp> _result = new ArrayList<ManagedApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // NULL reads as null and any nonzero value reads as true, which mirrors the bind above.
        final Boolean _tmpPackageState = _cursor.isNull(_cursorIndexOfPackageState) ? null : _cursor.getInt(_cursorIndexOfPackageState) != 0;
        _result.add(new ManagedApp(_cursor.getString(_cursorIndexOfPackageName), _tmpPackageState));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in this order even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so it goes back
    // even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row and leaves the table empty. The returned row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
