/*
 * Records update history entries in the UpdatesHistoryEntity table, each with an id, type, time,
 * reason and a boolean status stored as 1 or 0. insert writes through an adapter inside a
 * transaction. getLatest runs a one-shot query for the top row of one type, sorted by the time
 * column. observeAll exposes the whole table as LiveData that Room queries again whenever the
 * table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.model.UpdatesHistoryEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdatesHistoryDaoImpl implements UpdatesHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UpdatesHistoryEntity> __insertionAdapterOfUpdatesHistoryEntity;

  public UpdatesHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdatesHistoryEntity = new EntityInsertionAdapter<UpdatesHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite assign a new key when id is an
        // integer primary key; any other id is inserted as given and, through OR REPLACE,
        // overwrites a row with that key.
        return "INSERT OR REPLACE INTO `UpdatesHistoryEntity` (`id`,`updatetype`,`updatetime`,`updatereason`,`updatestatus`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdatesHistoryEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUpdatetype() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdatetype());
        }
        if (value.getUpdatetime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatetime());
        }
        if (value.getUpdatereason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatereason());
        }
        final int _tmp;
        // updatestatus is a primitive boolean, so it binds 1 or 0 and is never NULL, unlike the
        // string columns.
        _tmp = value.isUpdatestatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
  }

  @Override
  public void insert(UpdatesHistoryEntity updatesHistory) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern: committed only when insert returns, rolled back by endTransaction
    // otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdatesHistoryEntity.insert(updatesHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UpdatesHistoryEntity getLatest(String updatetype) {
    // updatetime is bound as a string, so with text affinity the sort goes character by character
    // and "9" ranks above "10"; the newest entry comes first only if the stored times sort
    // correctly as text.
    final String _sql = "SELECT * FROM UpdatesHistoryEntity WHERE updatetype = ? ORDER BY updatetime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and updatetype = NULL is never true in SQL, so getLatest(null)
    // returns null even when rows with a NULL type exist.
    if (updatetype == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, updatetype);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUpdatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetype");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfUpdatereason = CursorUtil.getColumnIndexOrThrow(_cursor, "updatereason");
      final int _cursorIndexOfUpdatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatestatus");
      final UpdatesHistoryEntity _result;
      // LIMIT 1 leaves at most one row; with none, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUpdatetype;
        _tmpUpdatetype = _cursor.getString(_cursorIndexOfUpdatetype);
        final String _tmpUpdatetime;
        _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
        final String _tmpUpdatereason;
        _tmpUpdatereason = _cursor.getString(_cursorIndexOfUpdatereason);
        final boolean _tmpUpdatestatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpdatestatus);
        // Any nonzero stored status reads as true, matching the 1 or 0 written by bind.
        _tmpUpdatestatus = _tmp != 0;
        _result = new UpdatesHistoryEntity(_tmpUpdatetype,_tmpUpdatetime,_tmpUpdatereason,_tmpUpdatestatus);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so an exception while reading still frees the cursor and the pooled
      // query.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UpdatesHistoryEntity>> observeAll() {
    // No ORDER BY, so the list order is not fixed by the query.
    final String _sql = "SELECT * FROM UpdatesHistoryEntity";
    // Acquired once and reused for every rerun of call below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call whenever UpdatesHistoryEntity is invalidated while the LiveData has active
    // observers, emitting a fresh list each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UpdatesHistoryEntity"}, false, new Callable<List<UpdatesHistoryEntity>>() {
      @Override
      public List<UpdatesHistoryEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUpdatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetype");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfUpdatereason = CursorUtil.getColumnIndexOrThrow(_cursor, "updatereason");
          final int _cursorIndexOfUpdatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatestatus");
          final List<UpdatesHistoryEntity> _result = new ArrayList<UpdatesHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UpdatesHistoryEntity _item;
            final String _tmpUpdatetype;
            _tmpUpdatetype = _cursor.getString(_cursorIndexOfUpdatetype);
            final String _tmpUpdatetime;
            _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
            final String _tmpUpdatereason;
            _tmpUpdatereason = _cursor.getString(_cursorIndexOfUpdatereason);
            final boolean _tmpUpdatestatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdatestatus);
            _tmpUpdatestatus = _tmp != 0;
            _item = new UpdatesHistoryEntity(_tmpUpdatetype,_tmpUpdatetime,_tmpUpdatereason,_tmpUpdatestatus);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only this run's cursor is closed; the shared statement must stay usable for later
          // reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement once the callable is finalized and no rerun can use it.
        _statement.release();
      }
    });
  }
}
