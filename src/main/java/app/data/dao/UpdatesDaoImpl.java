package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.data.model.UpdatesEntity;
import d.w.j_2;
import d.w.m_2;
import d.y.a.f_2;

/**
 * Maps UpdatesEntity to its table: an id plus the three text fields provider, build and main.
 */
public final class UpdatesDaoImpl implements UpdatesDao {
  public final j_2 __db;

  public final d.w.c<UpdatesEntity> __insertionAdapterOfUpdatesEntity;

  public UpdatesDaoImpl(j_2 __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a write whose id already exists overwrites that row instead of
    // failing, when id is the key.
    this.__insertionAdapterOfUpdatesEntity = new d.w.c<UpdatesEntity>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `UpdatesEntity` (`id`,`provider`,`build`,`main`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, UpdatesEntity value) {
        // The caller's id is bound as given, so the caller decides which row is written. Null
        // string fields are stored as SQL NULL.
        stmt.p0(1, value.getId());
        if (value.getProvider() == null) {
          stmt.M(2);
        } else {
          stmt.y(2, value.getProvider());
        }
        if (value.getBuild() == null) {
          stmt.M(3);
        } else {
          stmt.y(3, value.getBuild());
        }
        if (value.getMain() == null) {
          stmt.M(4);
        } else {
          stmt.y(4, value.getMain());
        }
      }
    };
    // Deletion adapter is constructed but never stored.
    new d.w.b<UpdatesEntity>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `UpdatesEntity` WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(UpdatesEntity updates) {
    // The try/finally makes the last call run even if the write throws. The call after the write
    // inside the try is skipped on failure.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfUpdatesEntity.h(updates);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<UpdatesEntity> getAll() {
    // There is no WHERE or ORDER BY, so an empty table yields an empty list and row order is not
    // guaranteed.
    final String _sql = "SELECT * FROM UpdatesEntity";
    final m_2 _statement = m_2.h(_sql, 0);
    __db.b();
    final Cursor _cursor = d.w.t.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.w.t.b.c(_cursor, "id");
      final int _cursorIndexOfProvider = d.w.t.b.c(_cursor, "provider");
      final int _cursorIndexOfBuild = d.w.t.b.c(_cursor, "build");
      final int _cursorIndexOfMain = d.w.t.b.c(_cursor, "main");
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
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.K();
    }
  }
}
