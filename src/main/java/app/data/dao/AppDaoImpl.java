/*
 * Maps rows of the Apps table in a RoomDatabase to and from AppInfo objects for the AppDao
 * interface. Writes run at once on the calling thread: insert goes through one insertion adapter
 * that binds the five AppInfo fields by position, and the two deletes reuse shared statements,
 * each write in its own transaction after a check that no suspending transaction is active. Reads
 * run no SQL when called; each builds a RoomSQLiteQuery and gives the invalidation tracker a
 * Callable that reruns it, walks the cursor and turns every row back into an AppInfo, so the
 * returned LiveData is refreshed while observed whenever Apps changes. The read queries differ
 * only in their appType filter, LIKE search, sort column and direction. The database handle and
 * the three write helpers are fixed in the constructor and shared by every later call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.model.AppInfo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Creating an instance builds its three write helpers once, while each read method builds a new
 * query object on every call. Every statement in the class targets the single table Apps.
 */
public final class AppDaoImpl implements AppDao {
    /**
     * The database that every statement, transaction and LiveData in this class goes through. It
     * is assigned once in the constructor and never replaced.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call. Its createQuery() fixes the SQL and its
     * bind() fixes how an AppInfo is bound.
     */
    public final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

    /**
     * One instance, reused by every deleteByPackage call. Each use pairs acquire() with release(_stmt) in a
     * finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

    /**
     * Same reuse and acquire()/release(_stmt) pairing as the field above, but its SQL has no
     * placeholders, so deleteAll binds nothing before executing it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Each helper receives the database passed in here. Inside the anonymous classes, __db names
     * this constructor parameter, which is the same object later held in the field. Only SQL text
     * and binding logic are supplied here, and no statement is executed during construction.
     */
    public AppDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // This adapter is the only place where AppInfo fields meet the insert SQL. Adding or
        // reordering a column means changing createQuery() and bind() together so that the
        // placeholder positions stay in step.
        this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, SQLite deletes any existing row that conflicts on a
                // unique or primary-key constraint and then inserts the new row. Inserting an
                // AppInfo whose key already exists therefore overwrites that row instead of
                // failing. The order of the column list decides the placeholder positions 1 to 5
                // that bind() uses below.
                return "INSERT OR REPLACE INTO `Apps` (`packageName`,`packageState`,`appName`,`appVersion`,`appType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppInfo value) {
                // Each field takes one of two branches, null or non-null, and binds to the
                // position of its column in createQuery(): packageName 1, packageState 2, appName 3,
                // appVersion 4, appType 5.
                if (value.getPackageName() == null) {
                    // A null packageName is bound as SQL NULL rather than rejected here. Whatever
                    // constraints the Apps table declares decide what happens to such a row.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPackageName());
                }
                // packageState is a three-state Boolean. It is turned into an Integer first so the
                // null case survives: true becomes 1, false becomes 0 and null stays null. For
                // example, Boolean.FALSE is stored as 0, and the read side's _tmp != 0 test turns
                // that 0 back into false.
                final Integer _tmp;
                if (value.getPackageState() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getPackageState() ? 1 : 0;
                }
                // Binding null here writes SQL NULL, not 0, so an unknown state is not read back
                // later as false.
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    // The Integer is unboxed and widened to long. Only 0 or 1 can reach this call.
                    statement.bindLong(2, _tmp);
                }
                // appName and appVersion follow the same null or non-null split as packageName, at
                // positions 3 and 4.
                if (value.getAppName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAppName());
                }
                if (value.getAppVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAppVersion());
                }
                // appType is the value the read queries filter on. A row inserted with 0 shows up
                // in the getSystem lists, a row with 1 in the getUser lists, and a row with null
                // or any other number only in the unfiltered and search queries.
                if (value.getAppType() == null) {
                    statement.bindNull(5);
                } else {
                    // The number is bound as given, with no mapping, so values other than 0 and 1
                    // are stored unchanged.
                    statement.bindLong(5, value.getAppType());
                }
            }
        };
        // Unlike the insertion adapter, this helper has no bind(). deleteByPackage binds the
        // single placeholder itself after acquire().
        this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row matches only when its packageName equals the bound value exactly. A null
                // binding compares as NULL = NULL, which SQL never treats as true, so
                // deleteByPackage(null) removes no rows.
                final String _query = "DELETE FROM Apps WHERE packageName = ?";
                return _query;
            }
        };
        // Built the same way as the helper above, but for a statement that takes no parameters.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row of Apps is removed. On an empty table the
                // statement still succeeds, having removed nothing.
                final String _query = "DELETE FROM Apps";
                return _query;
            }
        };
    }

    /**
     * Inserts one row, or overwrites the row with a conflicting key, synchronously on the calling
     * thread. Unlike the read methods, nothing here is deferred to a LiveData.
     */
    @Override
    public void insert(final AppInfo app) {
        // This check comes before beginTransaction(), so the calling context is checked before any
        // transaction is opened or any row written.
        __db.assertNotSuspendingTransaction();
        // On Android's SQLite, a transaction begun while another is already open on the same
        // connection nests inside it. In that case this row is committed only when the outermost
        // transaction ends successfully.
        __db.beginTransaction();
        // setTransactionSuccessful() is reached only when insert(app) returns normally, and endTransaction() runs on every exit path,
        // including when insert(app) throws.
        try {
            // The adapter prepares the statement from createQuery(), passes app to bind() and
            // executes it. A null app reaches bind() and throws on value.getPackageName(), and the
            // finally block below then ends the transaction without marking it successful.
            __insertionAdapterOfAppInfo.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every row whose packageName equals the argument. executeUpdateDelete() computes how
     * many rows were deleted, but that count is not returned, so callers cannot tell whether
     * anything matched.
     */
    @Override
    public void deleteByPackage(final String packageName) {
        // Same check as in insert, done before the shared statement is acquired or bound.
        __db.assertNotSuspendingTransaction();
        // acquire() is paired with release(_stmt) in the finally block below, so the shared statement is
        // handed back even when executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackage.acquire();
        // The parameter is bound before beginTransaction() is called, so a failure while binding happens before
        // the try block is entered.
        if (packageName == null) {
            // As the DELETE query shows, a null argument is bound but matches no row.
            _stmt.bindNull(1);
        } else {
            // The same statement object is reused across calls, so binding position 1 here
            // replaces any value left from an earlier call.
            _stmt.bindString(1, packageName);
        }
        __db.beginTransaction();
        try {
            // The returned count of removed rows is discarded, and zero matches is not treated as
            // an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction() runs before release(_stmt) on every path. executeUpdateDelete() throwing skips setTransactionSuccessful() but not these two
            // calls.
            __db.endTransaction();
            __preparedStmtOfDeleteByPackage.release(_stmt);
        }
    }

    /**
     * Empties Apps in one transaction. While observed, each LiveData returned by the read methods
     * is invalidated by this write and reruns its query, getting an empty list unless rows were
     * added in between.
     */
    @Override
    public void deleteAll() {
        // Checked before the statement is acquired, in the same place as in the other write
        // methods.
        __db.assertNotSuspendingTransaction();
        // Follows the same acquire()/release(_stmt) pairing and the same try/finally order as deleteByPackage.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Any row count is discarded. On an empty table this deletes zero rows and still
            // commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns at once without touching the database. The query runs when the LiveData becomes
     * active and again whenever the invalidation tracker reports a change to Apps, and each run
     * produces a fresh list.
     */
    @Override
    public LiveData<List<AppInfo>> getAllByNameDesc() {
        // Sorts every row by appName, highest first. SQLite places NULL values first in ascending
        // order and last in descending order, so names b, a and null come back as b, a, null. Rows
        // with equal names come back in an order the query does not fix.
        final String _sql = "SELECT * FROM Apps ORDER BY appName DESC";
        // The second argument matches the number of ? placeholders in _sql: 0 here, and 2 in
        // searchApps.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Callable builds a new list each time call() runs. _statement is created once per
        // getAllByNameDesc call and captured here, so every run of call() reuses it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                // Runs the captured query against the database. The null argument means no
                // cancellation signal is supplied, so a query that has started runs to completion.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the loop, and
                    // each row is then read by index. If SELECT * ever lacks one of these five
                    // columns, getColumnIndexOrThrow throws and the finally block still closes the
                    // cursor.
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    // Presized to the cursor's row count. When no row matches, the loop never runs
                    // and an empty list, not null, is returned.
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext() lands on
                    // row 0. It returns false once past the last row, which ends the loop.
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        // The text columns are read without an isNull check. The two integer
                        // columns below need one because getInt returns a primitive int and cannot
                        // report NULL.
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        // Checking for NULL before calling getInt is what lets a stored NULL state
                        // stay distinct from a stored 0.
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        // Reverses the 1/0 encoding from bind(). Any non-zero stored value maps to
                        // true, so 1 and also 5 give true, 0 gives false and NULL gives null.
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        // appType keeps NULL as a null Integer for the same reason, so a stored 0
                        // stays 0 and is not confused with a missing value.
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        // The constructor arguments follow the same order as the insert column
                        // list: packageName, packageState, appName, appVersion, appType.
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The list is fully built before the cursor closes, so none of the returned
                    // AppInfo objects depends on the cursor afterwards.
                    _cursor.close();
                }
            }

            // finalize is invoked by the garbage collector, not by this class. Because _statement
            // is shared by every run of call(), call() never touches it after a query; release() is left
            // to this point.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getSystemByNameDesc() {
        // Keeps only rows whose appType is exactly 0, leaving out NULL and any other value. Within
        // that set, names sort highest first, with NULL names last.
        final String _sql = "SELECT * FROM Apps WHERE appType = 0 ORDER BY appName DESC";
        // The count 0 matches the absence of placeholders. Each call of this method acquires its
        // own query, so calling it twice yields two independent LiveData objects that each run
        // their own query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Like every read method here, this one only assembles the query and LiveData; no rows are
     * read until the LiveData is active.
     */
    @Override
    public LiveData<List<AppInfo>> getAllByName() {
        // ORDER BY without a direction sorts ascending, so this returns the same rows in the same
        // order as getAllByNameAsc.
        final String _sql = "SELECT * FROM Apps ORDER BY appName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getAllByNameAsc() {
        // Ascending by appName, with NULL names first: for names b, a and null the order is null,
        // a, b.
        final String _sql = "SELECT * FROM Apps ORDER BY appName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getUserByPackageDesc() {
        // Only rows with appType exactly 1, sorted by packageName from highest to lowest.
        final String _sql = "SELECT * FROM Apps WHERE appType = 1 ORDER BY packageName DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Despite its name, the argument is the search term for both appName and packageName. It is
     * bound now, when the method is called, so the returned LiveData keeps searching for that
     * term. A different term needs a new call and a new LiveData.
     */
    @Override
    public LiveData<List<AppInfo>> searchApps(final String packageName) {
        // Each LIKE wraps the term in % on both sides, so it matches anywhere inside the value. A
        // term of cam matches an appName of Camera, since SQLite's LIKE ignores case for ASCII
        // letters by default. A % or _ inside the term acts as a wildcard. A null term makes the
        // concatenation NULL, so neither condition is true and no row is returned. With no ORDER
        // BY, results come back in whatever order SQLite produces.
        final String _sql = "SELECT * FROM Apps WHERE appName LIKE '%' || ? || '%' OR packageName LIKE '%' || ? || '%'";
        // The query has two placeholders, so the count is 2, and the same term must be bound at
        // both positions.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Positions 1 and 2 receive identical values: position 1 feeds the appName test and
        // position 2 the packageName test.
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        // Repeats the null check on the same argument for position 2, so both halves of the OR see
        // the same value.
        if (packageName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, packageName);
        }
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc. The bound
        // _statement is captured, so every run of call() searches for the same term.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getUserByPackageAsc() {
        // Same filter as getUserByPackageDesc with the order reversed: appType exactly 1,
        // packageName from lowest to highest.
        final String _sql = "SELECT * FROM Apps WHERE appType = 1 ORDER BY packageName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getAllByPackageDesc() {
        // No filter: every row, by packageName highest first. Any rows with a NULL packageName
        // come last.
        final String _sql = "SELECT * FROM Apps ORDER BY packageName DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getAllByPackageAsc() {
        // Every row by packageName lowest first. Any NULL packageName values come first.
        final String _sql = "SELECT * FROM Apps ORDER BY packageName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getUserByNameDesc() {
        // Rows with appType exactly 1, by appName highest first, with NULL names last.
        final String _sql = "SELECT * FROM Apps WHERE appType = 1 ORDER BY appName DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getUserByNameAsc() {
        // Rows with appType exactly 1, by appName lowest first, with NULL names first.
        final String _sql = "SELECT * FROM Apps WHERE appType = 1 ORDER BY appName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getSystemByPackageAsc() {
        // Rows with appType exactly 0, by packageName lowest first.
        final String _sql = "SELECT * FROM Apps WHERE appType = 0 ORDER BY packageName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getSystemByNameAsc() {
        // Rows with appType exactly 0, by appName lowest first. Together with getSystemByNameDesc,
        // this covers the same rows in opposite name order.
        final String _sql = "SELECT * FROM Apps WHERE appType = 0 ORDER BY appName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<AppInfo>> getSystemByPackageDesc() {
        // Rows with appType exactly 0, by packageName highest first. Paired with
        // getSystemByPackageAsc, it sorts the same rows the other way.
        final String _sql = "SELECT * FROM Apps WHERE appType = 0 ORDER BY packageName DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same row mapping, cursor closing and finalize handling as getAllByNameDesc.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Apps"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfPackageState = CursorUtil.getColumnIndexOrThrow(_cursor, "packageState");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Boolean _tmpPackageState;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPackageState)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPackageState);
                        }
                        _tmpPackageState = _tmp == null ? null : _tmp != 0;
                        final String _tmpAppName;
                        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final Integer _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        }
                        _item = new AppInfo(_tmpPackageName,_tmpPackageState,_tmpAppName,_tmpAppVersion,_tmpAppType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
