/*
 * Stores UpdatesEntity records, each an id plus three nullable strings, in the UpdatesEntity table
 * and lists them all back. insert binds the entity through an insertion adapter inside a
 * transaction. getAll runs a one-shot SELECT and rebuilds each entity, setting its id after
 * construction.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.data.model.UpdatesEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdatesDaoImpl implements UpdatesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UpdatesEntity> __insertionAdapterOfUpdatesEntity;

  public UpdatesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdatesEntity = new EntityInsertionAdapter<UpdatesEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind indexes 1 to 4; OR REPLACE overwrites a row whose key
        // already exists instead of failing.
        return "INSERT OR REPLACE INTO `UpdatesEntity` (`id`,`provider`,`build`,`main`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdatesEntity value) {
        stmt.bindLong(1, value.getId());
        // Null strings bind as SQL NULL; provider, build and main are each checked separately.
        if (value.getProvider() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProvider());
        }
        if (value.getBuild() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuild());
        }
        if (value.getMain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMain());
        }
      }
    };
    // Deletion adapter is constructed but never stored.
    new EntityDeletionOrUpdateAdapter<UpdatesEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UpdatesEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdatesEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(UpdatesEntity updates) {
    __db.assertNotSuspendingTransaction();
    // Commits only if insert returns; if it throws, endTransaction in finally rolls back and the
    // exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdatesEntity.insert(updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UpdatesEntity> getAll() {
    // No WHERE or ORDER BY, so every row is returned in whatever order SQLite yields; an empty
    // table gives an empty list.
    final String _sql = "SELECT * FROM UpdatesEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfBuild = CursorUtil.getColumnIndexOrThrow(_cursor, "build");
      final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
      final List<UpdatesEntity> _result = new ArrayList<UpdatesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdatesEntity _item;
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final String _tmpBuild;
        _tmpBuild = _cursor.getString(_cursorIndexOfBuild);
        final String _tmpMain;
        _tmpMain = _cursor.getString(_cursorIndexOfMain);
        _item = new UpdatesEntity(_tmpProvider,_tmpBuild,_tmpMain);
        // The constructor does not take the id, so it is read from its own column and set
        // afterwards.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
