/*
 * Stores account records, each an account type with a username and password, in the
 * UserDetailsEntity table and reads them back in several forms. insert writes through an adapter
 * inside a transaction. getPrimaryAccounts and getSecondaryAccounts filter on account_type 1 and 2
 * and return lists. observeAccounts returns LiveData over every row, and getAccountsCursor hands
 * back a raw cursor. Entities are built with no separate id, so all three columns pass through the
 * constructor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.model.UserDetailsEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDetailsDaoImpl implements UserDetailsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserDetailsEntity> __insertionAdapterOfUserDetailsEntity;

  public UserDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetailsEntity = new EntityInsertionAdapter<UserDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only three columns are written; OR REPLACE overwrites an existing row when the values
        // collide on a primary or unique key instead of failing.
        return "INSERT OR REPLACE INTO `UserDetailsEntity` (`account_type`,`username`,`password`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetailsEntity value) {
        // A null account type binds NULL; such a row never matches the type 1 or type 2 queries.
        if (value.getAccountType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAccountType());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
      }
    };
    // Deletion adapter is constructed but never stored.
    new EntityDeletionOrUpdateAdapter<UserDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserDetailsEntity` WHERE `account_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetailsEntity value) {
        if (value.getAccountType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAccountType());
        }
      }
    };
  }

  @Override
  public void insert(UserDetailsEntity userDetailsEntity) {
    __db.assertNotSuspendingTransaction();
    // The write commits only when insert returns; otherwise endTransaction in finally rolls it
    // back and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDetailsEntity.insert(userDetailsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserDetailsEntity> getPrimaryAccounts() {
    // Type 1 only: rows of other types or with a NULL type are excluded, and no match gives an
    // empty list.
    final String _sql = "SELECT * FROM UserDetailsEntity WHERE account_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_type");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final List<UserDetailsEntity> _result = new ArrayList<UserDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDetailsEntity _item;
        final Integer _tmpAccount_type;
        // isNull is checked first so a NULL type would become null rather than a number, though
        // this query only returns rows of type 1.
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccount_type = null;
        } else {
          _tmpAccount_type = _cursor.getInt(_cursorIndexOfAccountType);
        }
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        // No setId call: account_type, username and password are all set through the constructor.
        _item = new UserDetailsEntity(_tmpAccount_type,_tmpUsername,_tmpPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserDetailsEntity> getSecondaryAccounts() {
    // Same mapping as getPrimaryAccounts, filtered on type 2.
    final String _sql = "SELECT * FROM UserDetailsEntity WHERE account_type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_type");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final List<UserDetailsEntity> _result = new ArrayList<UserDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDetailsEntity _item;
        final Integer _tmpAccount_type;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccount_type = null;
        } else {
          _tmpAccount_type = _cursor.getInt(_cursorIndexOfAccountType);
        }
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item = new UserDetailsEntity(_tmpAccount_type,_tmpUsername,_tmpPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserDetailsEntity>> observeAccounts() {
    // Unfiltered, so rows of any type, including NULL, appear, in no order fixed by the query.
    final String _sql = "SELECT * FROM UserDetailsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call whenever UserDetailsEntity is invalidated while the LiveData is observed;
    // the statement acquired above is shared by every rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserDetailsEntity"}, false, new Callable<List<UserDetailsEntity>>() {
      @Override
      public List<UserDetailsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_type");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final List<UserDetailsEntity> _result = new ArrayList<UserDetailsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserDetailsEntity _item;
            final Integer _tmpAccount_type;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccount_type = null;
            } else {
              _tmpAccount_type = _cursor.getInt(_cursorIndexOfAccountType);
            }
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _item = new UserDetailsEntity(_tmpAccount_type,_tmpUsername,_tmpPassword);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only this run's cursor; the statement stays open for later reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is returned to the pool only when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns an open cursor over every row. The caller owns it and must close it, and unlike
   * observeAccounts it is a one-time query with no change tracking.
   */
  @Override
  public Cursor getAccountsCursor() {
    final String _sql = "SELECT * FROM UserDetailsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }
}
