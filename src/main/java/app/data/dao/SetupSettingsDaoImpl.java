/*
 * Persists SetupSettings records in the SetupSettings table of a Room database and reads back only
 * the record whose id is 0. Writes go through one insertion adapter inside a transaction. Both
 * reads run the same SELECT and rebuild the object column by column. Five of the seven non-id
 * fields are nullable Booleans stored as 1, 0 or NULL, while init_login and location are nullable
 * Integers stored as they are. getSettingsLiveData keeps its query and reruns it whenever the
 * table changes, while getAllSettings runs it once per call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.model.SetupSettings;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetupSettingsDaoImpl implements SettingsDao {
  /**
   * Database that every query and transaction in this class runs against; it also supplies the
   * invalidation tracker behind the LiveData read.
   */
  public final RoomDatabase __db;

  /**
   * Created once in the constructor; insert delegates to it for the SQL text and the parameter
   * binding.
   */
  public final EntityInsertionAdapter<SetupSettings> __insertionAdapterOfSetupSettings;

  public SetupSettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetupSettings = new EntityInsertionAdapter<SetupSettings>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 follow the column list order, and bind must use the same order. OR
        // REPLACE makes a record whose key already exists overwrite the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `SetupSettings` (`id`,`init_login`,`privacy_policy`,`device_admin`,`internal_api`,`location`,`setup_complete`,`extra_perm_calls`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetupSettings value) {
        // The id is bound on every insert with no null check; the readers below only see the
        // record when this is 0.
        stmt.bindLong(1, value.getId());
        // Nullable Integer: null becomes SQL NULL rather than 0, so a missing value stays
        // distinguishable when read back.
        if (value.getInitLogin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getInitLogin());
        }
        // Booleans are stored as integers: TRUE binds 1, FALSE binds 0 and null binds NULL; the
        // same three-way mapping repeats for columns 4, 5, 7 and 8.
        final Integer _tmp;
        if (value.getPrivacyPolicy() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPrivacyPolicy() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDeviceAdmin() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDeviceAdmin() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getInternalApi() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getInternalApi() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // location is an Integer like init_login, so it is bound directly with no 1/0 conversion.
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLocation());
        }
        final Integer _tmp_3;
        if (value.getSetupComplete() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSetupComplete() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getExtraPermCalls() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getExtraPermCalls() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
      }
    };
    // Deletion adapter is constructed but never stored.
    new EntityDeletionOrUpdateAdapter<SetupSettings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SetupSettings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetupSettings value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(SetupSettings setting) {
    // Room guard that throws if this blocking call is made from a coroutine context that belongs
    // to a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful is reached; if insert throws,
    // endTransaction in finally rolls back, so a failed write leaves the table unchanged and the
    // exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSetupSettings.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SetupSettings> getAllSettings() {
    // Only the record with id 0 is read; the list is empty if none was ever inserted with that id.
    final String _sql = "SELECT * FROM SetupSettings WHERE id=0";
    // Takes a query object with zero bind arguments from Room's shared pool; it is handed back by
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInitLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "init_login");
      final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy");
      final int _cursorIndexOfDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "device_admin");
      final int _cursorIndexOfInternalApi = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_api");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfSetupComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "setup_complete");
      final int _cursorIndexOfExtraPermCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_perm_calls");
      // Sized to the row count so the list does not grow while it fills.
      final List<SetupSettings> _result = new ArrayList<SetupSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SetupSettings _item;
        final Integer _tmpInitLogin;
        // isNull is checked before getInt so a stored NULL comes back as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfInitLogin)) {
          _tmpInitLogin = null;
        } else {
          _tmpInitLogin = _cursor.getInt(_cursorIndexOfInitLogin);
        }
        final Boolean _tmpPrivacyPolicy;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicy)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPrivacyPolicy);
        }
        if (_tmp == null) {
          _tmpPrivacyPolicy = null;
        } else {
          // Any nonzero value reads as true: a stored 2 gives TRUE, 0 gives FALSE and NULL gives
          // null, the inverse of the mapping in bind.
          _tmpPrivacyPolicy = _tmp != 0;
        }
        final Boolean _tmpDeviceAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeviceAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeviceAdmin);
        }
        if (_tmp_1 == null) {
          _tmpDeviceAdmin = null;
        } else {
          _tmpDeviceAdmin = _tmp_1 != 0;
        }
        final Boolean _tmpInternalApi;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInternalApi)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfInternalApi);
        }
        if (_tmp_2 == null) {
          _tmpInternalApi = null;
        } else {
          _tmpInternalApi = _tmp_2 != 0;
        }
        final Integer _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
        }
        final Boolean _tmpSetupComplete;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSetupComplete)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSetupComplete);
        }
        if (_tmp_3 == null) {
          _tmpSetupComplete = null;
        } else {
          _tmpSetupComplete = _tmp_3 != 0;
        }
        final Boolean _tmpExtraPermCalls;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExtraPermCalls)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfExtraPermCalls);
        }
        if (_tmp_4 == null) {
          _tmpExtraPermCalls = null;
        } else {
          _tmpExtraPermCalls = _tmp_4 != 0;
        }
        // The constructor takes the seven data fields but not the id, so the id is set afterwards
        // from its own column.
        _item = new SetupSettings(_tmpInitLogin, _tmpPrivacyPolicy, _tmpDeviceAdmin, _tmpInternalApi, _tmpLocation, _tmpSetupComplete, _tmpExtraPermCalls);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup or a
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SetupSettings> getSettingsLiveData() {
    // Same id 0 filter as getAllSettings, but the result is a single object rather than a list.
    final String _sql = "SELECT * FROM SetupSettings WHERE id=0";
    // Acquired once and shared by every rerun of the callable below, which is why call never
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call whenever the SetupSettings table is invalidated while the LiveData is
    // active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SetupSettings"}, false, new Callable<SetupSettings>() {
      @Override
      public SetupSettings call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInitLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "init_login");
          final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy");
          final int _cursorIndexOfDeviceAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "device_admin");
          final int _cursorIndexOfInternalApi = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_api");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfSetupComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "setup_complete");
          final int _cursorIndexOfExtraPermCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_perm_calls");
          final SetupSettings _result;
          // Only the first row is used; when no id 0 row exists the LiveData emits null, so
          // observers must handle null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpInitLogin;
            if (_cursor.isNull(_cursorIndexOfInitLogin)) {
              _tmpInitLogin = null;
            } else {
              _tmpInitLogin = _cursor.getInt(_cursorIndexOfInitLogin);
            }
            final Boolean _tmpPrivacyPolicy;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPrivacyPolicy)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPrivacyPolicy);
            }
            if (_tmp == null) {
              _tmpPrivacyPolicy = null;
            } else {
              _tmpPrivacyPolicy = _tmp != 0;
            }
            final Boolean _tmpDeviceAdmin;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceAdmin)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeviceAdmin);
            }
            if (_tmp_1 == null) {
              _tmpDeviceAdmin = null;
            } else {
              _tmpDeviceAdmin = _tmp_1 != 0;
            }
            final Boolean _tmpInternalApi;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInternalApi)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInternalApi);
            }
            if (_tmp_2 == null) {
              _tmpInternalApi = null;
            } else {
              _tmpInternalApi = _tmp_2 != 0;
            }
            final Integer _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
            }
            final Boolean _tmpSetupComplete;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSetupComplete)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSetupComplete);
            }
            if (_tmp_3 == null) {
              _tmpSetupComplete = null;
            } else {
              _tmpSetupComplete = _tmp_3 != 0;
            }
            final Boolean _tmpExtraPermCalls;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExtraPermCalls)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfExtraPermCalls);
            }
            if (_tmp_4 == null) {
              _tmpExtraPermCalls = null;
            } else {
              _tmpExtraPermCalls = _tmp_4 != 0;
            }
            _result = new SetupSettings(_tmpInitLogin, _tmpPrivacyPolicy, _tmpDeviceAdmin, _tmpInternalApi, _tmpLocation, _tmpSetupComplete, _tmpExtraPermCalls);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Each run closes its own cursor but keeps the shared statement open for later reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement goes back to the pool only when the callable is finalized, since
        // every rerun before that needs it.
        _statement.release();
      }
    });
  }

}
