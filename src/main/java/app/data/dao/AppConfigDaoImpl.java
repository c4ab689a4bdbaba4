/*
 * Persists and reads the remote app configuration in the SQLite table AppConfigFromRemote through
 * Room, mapping each row to an AppConfigFromRemote object across 37 columns and back. Writes go
 * through an insertion adapter built once in the constructor, whose SQL text and bind steps must
 * agree position by position; insert runs it inside a transaction. Three read paths decode rows
 * the same way, looking up every column index by name: observeConfig wraps the id 0 query in
 * LiveData that reruns when the table changes, getConfig runs that query once on the caller's
 * thread, and getAll returns every row. All paths share the one RoomDatabase held in the database
 * field.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.AppConfigFromRemote;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AppConfigDao on top of a RoomDatabase. Only the insertion adapter is built once per
 * instance and reused; each read method acquires its own pooled query object on every call, and
 * getAll and getConfig give it back when they finish.
 */
public final class AppConfigDaoImpl
        implements AppConfigDao {

    /**
     * The database every method uses: insert opens its transactions on it, observeConfig asks its
     * invalidation tracker for change notices, and getAll and getConfig pass it to DBUtil.query.
     * It is set once in the constructor and never reassigned.
     */
    public final RoomDatabase database;

    /**
     * Created in the constructor and shared by every insert call. It turns the text from
     * createQuery into a statement and calls bind with each entity passed to insert, so the write
     * path depends only on those two overrides.
     */
    public final EntityInsertionAdapter<AppConfigFromRemote>
            insertionAdapter;

    /**
     * Stores the database and builds the insertion adapter over that same database, so rows
     * written by insert are the rows the read methods query. No SQL runs here; the INSERT text is
     * only used when insert is called.
     */
    public AppConfigDaoImpl(final RoomDatabase database) {
        this.database = database;

        // The anonymous subclass returns the SQL text from createQuery() and fills its placeholders in bind().
        // The two must agree on column count and order.
        this.insertionAdapter =
                new EntityInsertionAdapter<AppConfigFromRemote>(
                        database) {
                    // Returns a fixed text. INSERT OR REPLACE makes SQLite resolve a unique or
                    // primary-key conflict by deleting the conflicting row and inserting the new
                    // one, so a write that repeats an existing key replaces that row instead of
                    // failing.
                    @Override
                    public String createQuery() {
                        // Column n in this list receives placeholder n. For example, t_encrypt is
                        // the 25th column and gets the Boolean flag bound at position 25, and
                        // update_policy_config_timeout is the 36th. A new column needs an entry
                        // here, one more ?, a bind step at the matching index, and matching reads
                        // in the three query methods.
                        return "INSERT OR REPLACE INTO `AppConfigFromRemote` (`id`,`proxy_type`,`main_host`,`main_port`,`test_host`,`test_port`,`main_cfg_path`,`main_cfg_port`,`additional_srv_path_us`,`additional_srv_path_au`,`additional_srv_path_uk`,`additional_srv_path_ca`,`additional_srv_path_il`,`additional_port_path_us`,`additional_port_path_au`,`additional_port_path_uk`,`additional_port_path_ca`,`additional_port_path_il`,`additional_cfg_path_us`,`additional_cfg_path_au`,`additional_cfg_path_uk`,`additional_cfg_path_ca`,`additional_cfg_path_il`,`s_key`,`t_encrypt`,`update_app_channel_beta`,`update_app_channel_stable`,`update_app_channel_alpha`,`update_app_timeout`,`update_config_timeout`,`captive_check_timeout`,`privacy_policy`,`billing_policy`,`credentials_endpoints`,`update_app_endpoint`,`update_policy_config_timeout`,`update_app_reporting_timeout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    // Fills placeholders 1 to 37 from one entity, in the column order of the
                    // INSERT text. Each nullable getter is tested first, and a null value goes to
                    // bindNull with the same index, so every position is covered on every call.
                    @Override
                    public void bind(
                            final SupportSQLiteStatement statement,
                            final AppConfigFromRemote entity) {
                        // Position 1 is the id and has no null branch, unlike every other column;
                        // the value is whatever getId returns, widened to long. An entity whose id
                        // is 0 when inserted becomes the row that observeConfig and getConfig see,
                        // because both queries filter on id = 0.
                        statement.bindLong(1,
                                (long) entity.getId());

                        // proxy_type is an Integer. When present it goes through bindLong, so 3 is
                        // written as 3L; when absent, bindNull(2) stores NULL rather than 0. The
                        // read methods check isNull on this column, so a NULL written here comes
                        // back as null and not as a number.
                        if (entity.getProxyType() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindLong(2,
                                    (long) entity.getProxyType());
                        }

                        // Positions 3 through 24 are all Strings bound with bindString, each index
                        // equal to the column's place in the INSERT list; main_host is the 3rd
                        // column, so it takes index 3.
                        if (entity.getMainHost() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3,
                                    entity.getMainHost());
                        }

                        if (entity.getMainPort() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4,
                                    entity.getMainPort());
                        }

                        if (entity.getTestHost() == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5,
                                    entity.getTestHost());
                        }

                        // test_port is stored as text, like main_port and main_cfg_port, so a port
                        // value is written exactly as the String the entity holds, with no numeric
                        // conversion here.
                        if (entity.getTestPort() == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6,
                                    entity.getTestPort());
                        }

                        if (entity.getMainCfgPath() == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7,
                                    entity.getMainCfgPath());
                        }

                        if (entity.getMainCfgPort() == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindString(8,
                                    entity.getMainCfgPort());
                        }

                        // The five additional_srv_path columns take positions 9 to 13 in the fixed
                        // suffix order us, au, uk, ca, il. The same suffix order repeats for the
                        // port paths and cfg paths that follow, so each group's bind indices run
                        // consecutively.
                        if (entity.getAdditionalSrvPathUs() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9,
                                    entity.getAdditionalSrvPathUs());
                        }

                        if (entity.getAdditionalSrvPathAu() == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10,
                                    entity.getAdditionalSrvPathAu());
                        }

                        if (entity.getAdditionalSrvPathUk() == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11,
                                    entity.getAdditionalSrvPathUk());
                        }

                        if (entity.getAdditionalSrvPathCa() == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12,
                                    entity.getAdditionalSrvPathCa());
                        }

                        if (entity.getAdditionalSrvPathIl() == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13,
                                    entity.getAdditionalSrvPathIl());
                        }

                        // The additional_port_path group takes positions 14 to 18, in the same us,
                        // au, uk, ca, il order as the group above; moving a column within a group
                        // means changing its index here and its place in the INSERT list together.
                        if (entity.getAdditionalPortPathUs() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14,
                                    entity.getAdditionalPortPathUs());
                        }

                        if (entity.getAdditionalPortPathAu() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15,
                                    entity.getAdditionalPortPathAu());
                        }

                        if (entity.getAdditionalPortPathUk() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16,
                                    entity.getAdditionalPortPathUk());
                        }

                        if (entity.getAdditionalPortPathCa() == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17,
                                    entity.getAdditionalPortPathCa());
                        }

                        if (entity.getAdditionalPortPathIl() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18,
                                    entity.getAdditionalPortPathIl());
                        }

                        // The additional_cfg_path group takes positions 19 to 23, ending the three
                        // five-column groups; s_key follows at 24.
                        if (entity.getAdditionalCfgPathUs() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19,
                                    entity.getAdditionalCfgPathUs());
                        }

                        if (entity.getAdditionalCfgPathAu() == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20,
                                    entity.getAdditionalCfgPathAu());
                        }

                        if (entity.getAdditionalCfgPathUk() == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21,
                                    entity.getAdditionalCfgPathUk());
                        }

                        if (entity.getAdditionalCfgPathCa() == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindString(22,
                                    entity.getAdditionalCfgPathCa());
                        }

                        if (entity.getAdditionalCfgPathIl() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindString(23,
                                    entity.getAdditionalCfgPathIl());
                        }

                        // s_key at position 24 is the last String before the Boolean flag at 25
                        // interrupts the run of bindString calls.
                        if (entity.getSKey() == null) {
                            statement.bindNull(24);
                        } else {
                            statement.bindString(24,
                                    entity.getSKey());
                        }

                        // The Boolean flag is stored as 0/1, or NULL when absent.
                        final Integer _tmp;

                        // Worked values: TRUE becomes 1 and FALSE becomes 0. A null Boolean stays
                        // null through _tmp and takes the bindNull branch.
                        if (entity.getTEncrypt() == null) {
                            _tmp =
                                    null;
                        } else {
                            _tmp =
                                    entity.getTEncrypt()
                                            ? 1
                                            : 0;
                        }

                        if (_tmp == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindLong(25,
                                    (long) _tmp);
                        }

                        // The three channel strings take positions 26, 27 and 28 in the order
                        // beta, stable, alpha, matching the INSERT list rather than any sorted
                        // order.
                        if (entity.getUpdateAppChannelBeta() == null) {
                            statement.bindNull(26);
                        } else {
                            statement.bindString(26,
                                    entity.getUpdateAppChannelBeta());
                        }

                        if (entity.getUpdateAppChannelStable() == null) {
                            statement.bindNull(27);
                        } else {
                            statement.bindString(27,
                                    entity.getUpdateAppChannelStable());
                        }

                        if (entity.getUpdateAppChannelAlpha() == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindString(28,
                                    entity.getUpdateAppChannelAlpha());
                        }

                        // The timeout at position 29, like those at 30 and 31, is bound as a
                        // String, while the two timeouts at 36 and 37 are Integers bound with
                        // bindLong. Changing one of these getters to a number would need a
                        // different bind call here and a different read call in each query method.
                        if (entity.getUpdateAppTimeout() == null) {
                            statement.bindNull(29);
                        } else {
                            statement.bindString(29,
                                    entity.getUpdateAppTimeout());
                        }

                        if (entity.getUpdateConfigTimeout() == null) {
                            statement.bindNull(30);
                        } else {
                            statement.bindString(30,
                                    entity.getUpdateConfigTimeout());
                        }

                        if (entity.getCaptiveCheckTimeout() == null) {
                            statement.bindNull(31);
                        } else {
                            statement.bindString(31,
                                    entity.getCaptiveCheckTimeout());
                        }

                        // Positions 32 to 35 are the last String columns; each null getter result
                        // becomes NULL at the same index, keeping all 37 positions filled.
                        if (entity.getPrivacyPolicy() == null) {
                            statement.bindNull(32);
                        } else {
                            statement.bindString(32,
                                    entity.getPrivacyPolicy());
                        }

                        if (entity.getBillingPolicy() == null) {
                            statement.bindNull(33);
                        } else {
                            statement.bindString(33,
                                    entity.getBillingPolicy());
                        }

                        if (entity.getCredentialsEndpoints() == null) {
                            statement.bindNull(34);
                        } else {
                            statement.bindString(34,
                                    entity.getCredentialsEndpoints());
                        }

                        if (entity.getUpdateAppEndpoint() == null) {
                            statement.bindNull(35);
                        } else {
                            statement.bindString(35,
                                    entity.getUpdateAppEndpoint());
                        }

                        // update_policy_config_timeout is an Integer: for example, 30 is written
                        // as 30L at position 36, and null becomes NULL. The read side checks
                        // isNull before getInt, so this NULL is restored as null.
                        if (entity.getUpdatePolicyConfigTimeout() == null) {
                            statement.bindNull(36);
                        } else {
                            statement.bindLong(36,
                                    (long) entity.getUpdatePolicyConfigTimeout());
                        }

                        // Position 37 is the highest index, equal to the number of ? in
                        // createQuery; the two counts must stay equal for every placeholder to
                        // receive a value.
                        if (entity.getUpdateAppReportingTimeout() == null) {
                            statement.bindNull(37);
                        } else {
                            statement.bindLong(37,
                                    (long) entity.getUpdateAppReportingTimeout());
                        }
                    }
                };
    }

    /**
     * Returns LiveData whose value is the row with id 0, or null when that row is absent. The
     * Callable below computes the value, and the invalidation tracker runs it again each time it
     * reports a change to the AppConfigFromRemote table. One pooled query object is acquired here
     * and reused by every run.
     */
    @Override
    public LiveData<AppConfigFromRemote> observeConfig() {
        // The SQL has no ? placeholders, so the argument count is 0. RoomSQLiteQuery.acquire takes
        // the object from Room's shared pool; here it is held for the lifetime of the Callable
        // rather than released after one query.
        final RoomSQLiteQuery statement =
                RoomSQLiteQuery.acquire(
                        "SELECT * FROM AppConfigFromRemote WHERE id = 0",
                        0);

        // The table name array lists the one table whose changes cause a rerun; writes to other
        // tables do not. The false argument is the inTransaction flag, so each run of the Callable
        // is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"AppConfigFromRemote"},
                false,
                new Callable<AppConfigFromRemote>() {
                    // Each run opens a cursor on the shared statement, maps at most the first row,
                    // and closes the cursor in its finally block before returning, so no cursor
                    // outlives a run.
                    @Override
                    public AppConfigFromRemote call() {
                        // The false argument asks DBUtil.query not to copy the cursor, and the
                        // null argument means the query has no cancellation signal.
                        final Cursor _cursor =
                                DBUtil.query(AppConfigDaoImpl.this.database,
                                        statement,
                                        false,
                                        null);

                        try {
                            // Indices are resolved by column name, so the order of columns
                            // returned by SELECT * does not matter to the decoding below. If a
                            // named column is missing, getColumnIndexOrThrow throws and the
                            // finally block still closes the cursor.
                            final int _cursorIndexOfId =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "id");

                            final int _cursorIndexOfProxyType =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "proxy_type");

                            final int _cursorIndexOfMainHost =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "main_host");

                            final int _cursorIndexOfMainPort =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "main_port");

                            final int _cursorIndexOfTestHost =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "test_host");

                            final int _cursorIndexOfTestPort =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "test_port");

                            final int _cursorIndexOfMainCfgPath =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "main_cfg_path");

                            final int _cursorIndexOfMainCfgPort =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "main_cfg_port");

                            final int _cursorIndexOfAdditionalSrvPathUs =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_srv_path_us");

                            final int _cursorIndexOfAdditionalSrvPathAu =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_srv_path_au");

                            final int _cursorIndexOfAdditionalSrvPathUk =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_srv_path_uk");

                            final int _cursorIndexOfAdditionalSrvPathCa =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_srv_path_ca");

                            final int _cursorIndexOfAdditionalSrvPathIl =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_srv_path_il");

                            final int _cursorIndexOfAdditionalPortPathUs =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_port_path_us");

                            final int _cursorIndexOfAdditionalPortPathAu =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_port_path_au");

                            final int _cursorIndexOfAdditionalPortPathUk =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_port_path_uk");

                            final int _cursorIndexOfAdditionalPortPathCa =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_port_path_ca");

                            final int _cursorIndexOfAdditionalPortPathIl =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_port_path_il");

                            final int _cursorIndexOfAdditionalCfgPathUs =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_cfg_path_us");

                            final int _cursorIndexOfAdditionalCfgPathAu =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_cfg_path_au");

                            final int _cursorIndexOfAdditionalCfgPathUk =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_cfg_path_uk");

                            final int _cursorIndexOfAdditionalCfgPathCa =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_cfg_path_ca");

                            final int _cursorIndexOfAdditionalCfgPathIl =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "additional_cfg_path_il");

                            final int _cursorIndexOfSKey =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "s_key");

                            // The index of t_encrypt is found here, but the column is decoded
                            // differently from its neighbours: as an integer turned into a
                            // Boolean.
                            final int _cursorIndexOfTEncrypt =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "t_encrypt");

                            final int _cursorIndexOfUpdateAppChannelBeta =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "update_app_channel_beta");

                            final int _cursorIndexOfUpdateAppChannelStable =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "update_app_channel_stable");

                            final int _cursorIndexOfUpdateAppChannelAlpha =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "update_app_channel_alpha");

                            final int _cursorIndexOfUpdateAppTimeout =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "update_app_timeout");

                            final int _cursorIndexOfUpdateConfigTimeout =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "update_config_timeout");

                            final int _cursorIndexOfCaptiveCheckTimeout =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "captive_check_timeout");

                            final int _cursorIndexOfPrivacyPolicy =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "privacy_policy");

                            final int _cursorIndexOfBillingPolicy =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "billing_policy");

                            final int _cursorIndexOfCredentialsEndpoints =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "credentials_endpoints");

                            final int _cursorIndexOfUpdateAppEndpoint =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "update_app_endpoint");

                            final int _cursorIndexOfUpdatePolicyConfigTimeout =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "update_policy_config_timeout");

                            final int _cursorIndexOfUpdateAppReportingTimeout =
                                    CursorUtil.getColumnIndexOrThrow(_cursor,
                                            "update_app_reporting_timeout");

                            // Declared final without a value so that both branches of the test
                            // below must assign it exactly once before the return.
                            final AppConfigFromRemote _result;

                            // moveToFirst is false when no row has id 0, which sends the null
                            // branch and makes the LiveData deliver null. If more than one row
                            // matched, only the first would be decoded.
                            if (_cursor.moveToFirst()) {
                                final Integer _tmpProxyType;

                                // proxy_type is tested with isNull before getInt, so a NULL column
                                // gives a null Integer rather than a number; a stored 5 is boxed
                                // to Integer 5.
                                if (_cursor.isNull(_cursorIndexOfProxyType)) {
                                    _tmpProxyType =
                                            null;
                                } else {
                                    _tmpProxyType =
                                            _cursor.getInt(_cursorIndexOfProxyType);
                                }

                                final String _tmpMainHost;

                                // String columns are read with getString directly, without the
                                // isNull test used for the Integer and Boolean columns.
                                _tmpMainHost = _cursor.getString(_cursorIndexOfMainHost);
                                final String _tmpMainPort;

                                _tmpMainPort = _cursor.getString(_cursorIndexOfMainPort);
                                final String _tmpTestHost;

                                _tmpTestHost = _cursor.getString(_cursorIndexOfTestHost);
                                final String _tmpTestPort;

                                _tmpTestPort = _cursor.getString(_cursorIndexOfTestPort);
                                final String _tmpMainCfgPath;

                                _tmpMainCfgPath = _cursor.getString(_cursorIndexOfMainCfgPath);
                                final String _tmpMainCfgPort;

                                _tmpMainCfgPort = _cursor.getString(_cursorIndexOfMainCfgPort);
                                final String _tmpAdditionalSrvPathUs;

                                _tmpAdditionalSrvPathUs = _cursor.getString(_cursorIndexOfAdditionalSrvPathUs);
                                final String _tmpAdditionalSrvPathAu;

                                _tmpAdditionalSrvPathAu = _cursor.getString(_cursorIndexOfAdditionalSrvPathAu);
                                final String _tmpAdditionalSrvPathUk;

                                _tmpAdditionalSrvPathUk = _cursor.getString(_cursorIndexOfAdditionalSrvPathUk);
                                final String _tmpAdditionalSrvPathCa;

                                _tmpAdditionalSrvPathCa = _cursor.getString(_cursorIndexOfAdditionalSrvPathCa);
                                final String _tmpAdditionalSrvPathIl;

                                _tmpAdditionalSrvPathIl = _cursor.getString(_cursorIndexOfAdditionalSrvPathIl);
                                final String _tmpAdditionalPortPathUs;

                                _tmpAdditionalPortPathUs = _cursor.getString(_cursorIndexOfAdditionalPortPathUs);
                                final String _tmpAdditionalPortPathAu;

                                _tmpAdditionalPortPathAu = _cursor.getString(_cursorIndexOfAdditionalPortPathAu);
                                final String _tmpAdditionalPortPathUk;

                                _tmpAdditionalPortPathUk = _cursor.getString(_cursorIndexOfAdditionalPortPathUk);
                                final String _tmpAdditionalPortPathCa;

                                _tmpAdditionalPortPathCa = _cursor.getString(_cursorIndexOfAdditionalPortPathCa);
                                final String _tmpAdditionalPortPathIl;

                                _tmpAdditionalPortPathIl = _cursor.getString(_cursorIndexOfAdditionalPortPathIl);
                                final String _tmpAdditionalCfgPathUs;

                                _tmpAdditionalCfgPathUs = _cursor.getString(_cursorIndexOfAdditionalCfgPathUs);
                                final String _tmpAdditionalCfgPathAu;

                                _tmpAdditionalCfgPathAu = _cursor.getString(_cursorIndexOfAdditionalCfgPathAu);
                                final String _tmpAdditionalCfgPathUk;

                                _tmpAdditionalCfgPathUk = _cursor.getString(_cursorIndexOfAdditionalCfgPathUk);
                                final String _tmpAdditionalCfgPathCa;

                                _tmpAdditionalCfgPathCa = _cursor.getString(_cursorIndexOfAdditionalCfgPathCa);
                                final String _tmpAdditionalCfgPathIl;

                                _tmpAdditionalCfgPathIl = _cursor.getString(_cursorIndexOfAdditionalCfgPathIl);
                                final String _tmpSKey;

                                _tmpSKey = _cursor.getString(_cursorIndexOfSKey);
                                final Boolean _tmpTEncrypt;

                                final Integer _tmp;

                                // Reading t_encrypt happens in two steps: first the column becomes
                                // a nullable Integer, then that Integer becomes the Boolean.
                                if (_cursor.isNull(_cursorIndexOfTEncrypt)) {
                                    _tmp =
                                            null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfTEncrypt);
                                }

                                // _tmp_1 holds the same reference as _tmp and exists only as the
                                // input to the Boolean conversion below.
                                final Integer _tmp_1 = _tmp;

                                if (_tmp_1 == null) {
                                    _tmpTEncrypt =
                                            null;
                                } else {
                                    // Any nonzero value maps to true, not just 1: stored 1 gives
                                    // true, 0 gives false, and 2 would also give true. A NULL
                                    // column reached the null branch above and gives a null
                                    // Boolean.
                                    _tmpTEncrypt = _tmp_1 != 0;
                                }

                                final String _tmpUpdateAppChannelBeta;

                                _tmpUpdateAppChannelBeta = _cursor.getString(_cursorIndexOfUpdateAppChannelBeta);
                                final String _tmpUpdateAppChannelStable;

                                _tmpUpdateAppChannelStable = _cursor.getString(_cursorIndexOfUpdateAppChannelStable);
                                final String _tmpUpdateAppChannelAlpha;

                                _tmpUpdateAppChannelAlpha = _cursor.getString(_cursorIndexOfUpdateAppChannelAlpha);
                                final String _tmpUpdateAppTimeout;

                                _tmpUpdateAppTimeout = _cursor.getString(_cursorIndexOfUpdateAppTimeout);
                                final String _tmpUpdateConfigTimeout;

                                _tmpUpdateConfigTimeout = _cursor.getString(_cursorIndexOfUpdateConfigTimeout);
                                final String _tmpCaptiveCheckTimeout;

                                _tmpCaptiveCheckTimeout = _cursor.getString(_cursorIndexOfCaptiveCheckTimeout);
                                final String _tmpPrivacyPolicy;

                                _tmpPrivacyPolicy = _cursor.getString(_cursorIndexOfPrivacyPolicy);
                                final String _tmpBillingPolicy;

                                _tmpBillingPolicy = _cursor.getString(_cursorIndexOfBillingPolicy);
                                final String _tmpCredentialsEndpoints;

                                _tmpCredentialsEndpoints = _cursor.getString(_cursorIndexOfCredentialsEndpoints);
                                final String _tmpUpdateAppEndpoint;

                                _tmpUpdateAppEndpoint = _cursor.getString(_cursorIndexOfUpdateAppEndpoint);
                                final Integer _tmpUpdatePolicyConfigTimeout;

                                // The two Integer timeouts use the same isNull test as proxy_type,
                                // so NULL stays null; a stored 60 becomes Integer 60.
                                if (_cursor.isNull(_cursorIndexOfUpdatePolicyConfigTimeout)) {
                                    _tmpUpdatePolicyConfigTimeout =
                                            null;
                                } else {
                                    _tmpUpdatePolicyConfigTimeout =
                                            _cursor.getInt(_cursorIndexOfUpdatePolicyConfigTimeout);
                                }

                                final Integer _tmpUpdateAppReportingTimeout;

                                if (_cursor.isNull(_cursorIndexOfUpdateAppReportingTimeout)) {
                                    _tmpUpdateAppReportingTimeout =
                                            null;
                                } else {
                                    _tmpUpdateAppReportingTimeout =
                                            _cursor.getInt(_cursorIndexOfUpdateAppReportingTimeout);
                                }

                                // The constructor receives 36 values, every column except id, and
                                // the argument order must match its parameter order. Most
                                // arguments are Strings, so swapping two of them would still
                                // compile but would put each value in the other's field.
                                _result =
                                        new AppConfigFromRemote(
                                                _tmpProxyType,
                                                _tmpMainHost,
                                                _tmpMainPort,
                                                _tmpTestHost,
                                                _tmpTestPort,
                                                _tmpMainCfgPath,
                                                _tmpMainCfgPort,
                                                _tmpAdditionalSrvPathUs,
                                                _tmpAdditionalSrvPathAu,
                                                _tmpAdditionalSrvPathUk,
                                                _tmpAdditionalSrvPathCa,
                                                _tmpAdditionalSrvPathIl,
                                                _tmpAdditionalPortPathUs,
                                                _tmpAdditionalPortPathAu,
                                                _tmpAdditionalPortPathUk,
                                                _tmpAdditionalPortPathCa,
                                                _tmpAdditionalPortPathIl,
                                                _tmpAdditionalCfgPathUs,
                                                _tmpAdditionalCfgPathAu,
                                                _tmpAdditionalCfgPathUk,
                                                _tmpAdditionalCfgPathCa,
                                                _tmpAdditionalCfgPathIl,
                                                _tmpSKey,
                                                _tmpTEncrypt,
                                                _tmpUpdateAppChannelBeta,
                                                _tmpUpdateAppChannelStable,
                                                _tmpUpdateAppChannelAlpha,
                                                _tmpUpdateAppTimeout,
                                                _tmpUpdateConfigTimeout,
                                                _tmpCaptiveCheckTimeout,
                                                _tmpPrivacyPolicy,
                                                _tmpBillingPolicy,
                                                _tmpCredentialsEndpoints,
                                                _tmpUpdateAppEndpoint,
                                                _tmpUpdatePolicyConfigTimeout,
                                                _tmpUpdateAppReportingTimeout);

                                // The id is not a constructor parameter; it is set afterwards from
                                // the id column with getInt, and is read without an isNull test.
                                _result.setId(_cursor.getInt(_cursorIndexOfId));
                            } else {
                                _result =
                                        null;
                            }

                            // Returns either the decoded object or null; the finally block closes
                            // the cursor before the value reaches the LiveData.
                            return _result;
                        } finally {
                            // Only the cursor is closed here; the statement is kept open because
                            // the next rerun of call() uses it again.
                            _cursor.close();
                        }
                    }

                    // statement.release() is called from finalize rather than after each call(), because
                    // every run reuses the same statement. getAll and getConfig use each statement
                    // for one query only and call release in their own finally blocks.
                    @Override
                    public void finalize() {
                        statement.release();
                    }
                });
    }

    /**
     * Writes one config row. assertNotSuspendingTransaction() and beginTransaction() run before the write. setTransactionSuccessful() is reached only when insert returns
     * without throwing, while endTransaction() runs on every path, including when insert throws.
     */
    @Override
    public void insert(final AppConfigFromRemote appDetails) {
        // Fails early when called from inside a suspending transaction, before any transaction is
        // opened by this method.
        this.database.assertNotSuspendingTransaction();
        // The write happens inside this transaction, so the row is committed only after
        // setTransactionSuccessful and endTransaction both run. A committed write to the table is
        // what leads observeConfig's LiveData to rerun its query.
        this.database.beginTransaction();

        try {
            // Binds appDetails through the bind override above and runs the INSERT OR REPLACE
            // statement once. If this throws, setTransactionSuccessful is skipped and the write is
            // rolled back when the transaction ends.
            this.insertionAdapter.insert(appDetails);
            this.database.setTransactionSuccessful();
        } finally {
            // Closes the transaction on success and on failure; skipping it would leave the
            // transaction open on the connection used for later calls.
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row in the table, whatever its id, in the order SQLite yields them, since the
     * query has no ORDER BY. An empty table gives an empty list; the method builds and returns a
     * new list on every call, so it never returns null.
     */
    @Override
    public List<AppConfigFromRemote> getAll() {
        // No placeholders, so the argument count is 0; this pooled statement is used for one query
        // and given back in the finally block.
        final RoomSQLiteQuery statement =
                RoomSQLiteQuery.acquire("SELECT * FROM AppConfigFromRemote",
                        0);

        // database.assertNotSuspendingTransaction() runs before the cursor is opened, as in getConfig. The call() in
        // observeConfig does not do this.
        this.database.assertNotSuspendingTransaction();

        // Opens the cursor synchronously on the caller's thread, with no copy of the cursor and no
        // cancellation signal, the same arguments observeConfig uses.
        final Cursor _cursor =
                DBUtil.query(this.database,
                        statement,
                        false,
                        null);

        try {
            // All 37 indices are looked up once, before the loop, and reused for every row, so
            // each row is decoded by index without repeating the name lookups.
            final int _cursorIndexOfId =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "id");

            final int _cursorIndexOfProxyType =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "proxy_type");

            final int _cursorIndexOfMainHost =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "main_host");

            final int _cursorIndexOfMainPort =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "main_port");

            final int _cursorIndexOfTestHost =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "test_host");

            final int _cursorIndexOfTestPort =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "test_port");

            final int _cursorIndexOfMainCfgPath =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "main_cfg_path");

            final int _cursorIndexOfMainCfgPort =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "main_cfg_port");

            final int _cursorIndexOfAdditionalSrvPathUs =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_us");

            final int _cursorIndexOfAdditionalSrvPathAu =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_au");

            final int _cursorIndexOfAdditionalSrvPathUk =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_uk");

            final int _cursorIndexOfAdditionalSrvPathCa =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_ca");

            final int _cursorIndexOfAdditionalSrvPathIl =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_il");

            final int _cursorIndexOfAdditionalPortPathUs =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_us");

            final int _cursorIndexOfAdditionalPortPathAu =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_au");

            final int _cursorIndexOfAdditionalPortPathUk =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_uk");

            final int _cursorIndexOfAdditionalPortPathCa =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_ca");

            final int _cursorIndexOfAdditionalPortPathIl =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_il");

            final int _cursorIndexOfAdditionalCfgPathUs =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_us");

            final int _cursorIndexOfAdditionalCfgPathAu =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_au");

            final int _cursorIndexOfAdditionalCfgPathUk =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_uk");

            final int _cursorIndexOfAdditionalCfgPathCa =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_ca");

            final int _cursorIndexOfAdditionalCfgPathIl =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_il");

            final int _cursorIndexOfSKey =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "s_key");

            final int _cursorIndexOfTEncrypt =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "t_encrypt");

            final int _cursorIndexOfUpdateAppChannelBeta =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_channel_beta");

            final int _cursorIndexOfUpdateAppChannelStable =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_channel_stable");

            final int _cursorIndexOfUpdateAppChannelAlpha =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_channel_alpha");

            final int _cursorIndexOfUpdateAppTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_timeout");

            final int _cursorIndexOfUpdateConfigTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_config_timeout");

            final int _cursorIndexOfCaptiveCheckTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "captive_check_timeout");

            final int _cursorIndexOfPrivacyPolicy =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "privacy_policy");

            final int _cursorIndexOfBillingPolicy =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "billing_policy");

            final int _cursorIndexOfCredentialsEndpoints =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "credentials_endpoints");

            final int _cursorIndexOfUpdateAppEndpoint =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_endpoint");

            final int _cursorIndexOfUpdatePolicyConfigTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_policy_config_timeout");

            final int _cursorIndexOfUpdateAppReportingTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_reporting_timeout");

            // The list is sized from the cursor's row count, so it does not need to grow while
            // filling; with 3 rows the capacity is 3 and the loop adds 3 items.
            final List<AppConfigFromRemote> _result =
                    new ArrayList<>(_cursor
                            .getCount());

            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last. On an empty table the body never runs and the empty
            // list is returned.
            while (_cursor.moveToNext()) {
                final AppConfigFromRemote _item;

                // A fresh set of locals is declared on each pass, so no value from one row can
                // carry into the next.
                final Integer _tmpProxyType;

                // The same isNull test as in observeConfig: a NULL proxy_type gives a null Integer
                // rather than a number.
                if (_cursor.isNull(_cursorIndexOfProxyType)) {
                    _tmpProxyType =
                            null;
                } else {
                    _tmpProxyType =
                            _cursor.getInt(_cursorIndexOfProxyType);
                }

                final String _tmpMainHost;

                // Strings are read directly with getString, as in the other read methods.
                _tmpMainHost =
                        _cursor
                                .getString(_cursorIndexOfMainHost);

                final String _tmpMainPort;

                _tmpMainPort =
                        _cursor
                                .getString(_cursorIndexOfMainPort);

                final String _tmpTestHost;

                _tmpTestHost =
                        _cursor
                                .getString(_cursorIndexOfTestHost);

                final String _tmpTestPort;

                _tmpTestPort =
                        _cursor
                                .getString(_cursorIndexOfTestPort);

                final String _tmpMainCfgPath;

                _tmpMainCfgPath =
                        _cursor
                                .getString(_cursorIndexOfMainCfgPath);

                final String _tmpMainCfgPort;

                _tmpMainCfgPort =
                        _cursor
                                .getString(_cursorIndexOfMainCfgPort);

                final String _tmpAdditionalSrvPathUs;

                _tmpAdditionalSrvPathUs =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathUs);

                final String _tmpAdditionalSrvPathAu;

                _tmpAdditionalSrvPathAu =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathAu);

                final String _tmpAdditionalSrvPathUk;

                _tmpAdditionalSrvPathUk =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathUk);

                final String _tmpAdditionalSrvPathCa;

                _tmpAdditionalSrvPathCa =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathCa);

                final String _tmpAdditionalSrvPathIl;

                _tmpAdditionalSrvPathIl =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathIl);

                final String _tmpAdditionalPortPathUs;

                _tmpAdditionalPortPathUs =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathUs);

                final String _tmpAdditionalPortPathAu;

                _tmpAdditionalPortPathAu =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathAu);

                final String _tmpAdditionalPortPathUk;

                _tmpAdditionalPortPathUk =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathUk);

                final String _tmpAdditionalPortPathCa;

                _tmpAdditionalPortPathCa =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathCa);

                final String _tmpAdditionalPortPathIl;

                _tmpAdditionalPortPathIl =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathIl);

                final String _tmpAdditionalCfgPathUs;

                _tmpAdditionalCfgPathUs =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathUs);

                final String _tmpAdditionalCfgPathAu;

                _tmpAdditionalCfgPathAu =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathAu);

                final String _tmpAdditionalCfgPathUk;

                _tmpAdditionalCfgPathUk =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathUk);

                final String _tmpAdditionalCfgPathCa;

                _tmpAdditionalCfgPathCa =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathCa);

                final String _tmpAdditionalCfgPathIl;

                _tmpAdditionalCfgPathIl =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathIl);

                final String _tmpSKey;

                _tmpSKey =
                        _cursor
                                .getString(_cursorIndexOfSKey);

                final Boolean _tmpTEncrypt;

                // The same two-step decoding of t_encrypt as in observeConfig: a nullable Integer
                // first, then a Boolean.
                final Integer _tmp;

                if (_cursor.isNull(_cursorIndexOfTEncrypt)) {
                    _tmp =
                            null;
                } else {
                    _tmp =
                            _cursor.getInt(_cursorIndexOfTEncrypt);
                }

                final Integer _tmp_1 = _tmp;

                if (_tmp_1 == null) {
                    _tmpTEncrypt =
                            null;
                } else {
                    // Nonzero values map to true and 0 to false; a NULL column already produced a
                    // null Boolean in the branch above.
                    _tmpTEncrypt =
                            _tmp_1 != 0;
                }

                final String _tmpUpdateAppChannelBeta;

                _tmpUpdateAppChannelBeta =
                        _cursor
                                .getString(_cursorIndexOfUpdateAppChannelBeta);

                final String _tmpUpdateAppChannelStable;

                _tmpUpdateAppChannelStable =
                        _cursor
                                .getString(_cursorIndexOfUpdateAppChannelStable);

                final String _tmpUpdateAppChannelAlpha;

                _tmpUpdateAppChannelAlpha =
                        _cursor
                                .getString(_cursorIndexOfUpdateAppChannelAlpha);

                final String _tmpUpdateAppTimeout;

                _tmpUpdateAppTimeout =
                        _cursor
                                .getString(_cursorIndexOfUpdateAppTimeout);

                final String _tmpUpdateConfigTimeout;

                _tmpUpdateConfigTimeout =
                        _cursor
                                .getString(_cursorIndexOfUpdateConfigTimeout);

                final String _tmpCaptiveCheckTimeout;

                _tmpCaptiveCheckTimeout =
                        _cursor.getString(_cursorIndexOfCaptiveCheckTimeout);

                final String _tmpPrivacyPolicy;

                _tmpPrivacyPolicy =
                        _cursor.getString(_cursorIndexOfPrivacyPolicy);

                final String _tmpBillingPolicy;

                _tmpBillingPolicy =
                        _cursor.getString(_cursorIndexOfBillingPolicy);

                final String _tmpCredentialsEndpoints;

                _tmpCredentialsEndpoints =
                        _cursor
                                .getString(_cursorIndexOfCredentialsEndpoints);

                final String _tmpUpdateAppEndpoint;

                _tmpUpdateAppEndpoint =
                        _cursor.getString(_cursorIndexOfUpdateAppEndpoint);

                final Integer _tmpUpdatePolicyConfigTimeout;

                // The two Integer timeouts keep NULL as null through the isNull test, matching the
                // bindNull calls on the write side.
                if (_cursor.isNull(_cursorIndexOfUpdatePolicyConfigTimeout)) {
                    _tmpUpdatePolicyConfigTimeout =
                            null;
                } else {
                    _tmpUpdatePolicyConfigTimeout =
                            _cursor.getInt(_cursorIndexOfUpdatePolicyConfigTimeout);
                }

                final Integer _tmpUpdateAppReportingTimeout;

                if (_cursor.isNull(_cursorIndexOfUpdateAppReportingTimeout)) {
                    _tmpUpdateAppReportingTimeout =
                            null;
                } else {
                    _tmpUpdateAppReportingTimeout =
                            _cursor.getInt(_cursorIndexOfUpdateAppReportingTimeout);
                }

                // The same 36-argument constructor call as in the other read paths; all three must
                // be kept in the same order if the constructor changes.
                _item =
                        new AppConfigFromRemote(
                                _tmpProxyType,
                                _tmpMainHost,
                                _tmpMainPort,
                                _tmpTestHost,
                                _tmpTestPort,
                                _tmpMainCfgPath,
                                _tmpMainCfgPort,
                                _tmpAdditionalSrvPathUs,
                                _tmpAdditionalSrvPathAu,
                                _tmpAdditionalSrvPathUk,
                                _tmpAdditionalSrvPathCa,
                                _tmpAdditionalSrvPathIl,
                                _tmpAdditionalPortPathUs,
                                _tmpAdditionalPortPathAu,
                                _tmpAdditionalPortPathUk,
                                _tmpAdditionalPortPathCa,
                                _tmpAdditionalPortPathIl,
                                _tmpAdditionalCfgPathUs,
                                _tmpAdditionalCfgPathAu,
                                _tmpAdditionalCfgPathUk,
                                _tmpAdditionalCfgPathCa,
                                _tmpAdditionalCfgPathIl,
                                _tmpSKey,
                                _tmpTEncrypt,
                                _tmpUpdateAppChannelBeta,
                                _tmpUpdateAppChannelStable,
                                _tmpUpdateAppChannelAlpha,
                                _tmpUpdateAppTimeout,
                                _tmpUpdateConfigTimeout,
                                _tmpCaptiveCheckTimeout,
                                _tmpPrivacyPolicy,
                                _tmpBillingPolicy,
                                _tmpCredentialsEndpoints,
                                _tmpUpdateAppEndpoint,
                                _tmpUpdatePolicyConfigTimeout,
                                _tmpUpdateAppReportingTimeout);

                // The id is set after construction, as in observeConfig, so each item carries its
                // row's id even though only the id 0 row is returned by the single reads.
                _item.setId(_cursor.getInt(_cursorIndexOfId));

                // Items are added in cursor order, so the list preserves the order in which SQLite
                // returned the rows.
                _result.add(_item);
            }

            // The list is complete here; the finally block still runs before the caller receives
            // it.
            return _result;
        } finally {
            // The cursor is closed before release() is called on the statement. Both run even if
            // decoding a row throws.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Runs the same id 0 query as observeConfig once, synchronously on the caller's thread, and
     * returns the decoded row or null when no row has id 0. Unlike observeConfig, it gives its
     * statement back as soon as the query is done.
     */
    @Override
    public AppConfigFromRemote getConfig() {
        // Acquires its own pooled statement with the same SQL as observeConfig; the two do not
        // share an object, so releasing this one has no effect on the LiveData's statement.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                        "SELECT * FROM AppConfigFromRemote WHERE id = 0",
                        0);

        // database.assertNotSuspendingTransaction() runs before the cursor is opened, as in getAll.
        this.database.assertNotSuspendingTransaction();

        // Opens the cursor with the same arguments as getAll: no cursor copy and no cancellation
        // signal.
        final Cursor _cursor =
                DBUtil.query(this.database,
                        statement,
                        false,
                        null);

        try {
            // Indices are again resolved by name, so getConfig does not depend on the order in
            // which SELECT * returns the columns.
            final int _cursorIndexOfId =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor, "id");

            final int _cursorIndexOfProxyType =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "proxy_type");

            final int _cursorIndexOfMainHost =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "main_host");

            final int _cursorIndexOfMainPort =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "main_port");

            final int _cursorIndexOfTestHost =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "test_host");

            final int _cursorIndexOfTestPort =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "test_port");

            final int _cursorIndexOfMainCfgPath =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "main_cfg_path");

            final int _cursorIndexOfMainCfgPort =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "main_cfg_port");

            final int _cursorIndexOfAdditionalSrvPathUs =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_us");

            final int _cursorIndexOfAdditionalSrvPathAu =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_au");

            final int _cursorIndexOfAdditionalSrvPathUk =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_uk");

            final int _cursorIndexOfAdditionalSrvPathCa =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_ca");

            final int _cursorIndexOfAdditionalSrvPathIl =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_srv_path_il");

            final int _cursorIndexOfAdditionalPortPathUs =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_us");

            final int _cursorIndexOfAdditionalPortPathAu =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_au");

            final int _cursorIndexOfAdditionalPortPathUk =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_uk");

            final int _cursorIndexOfAdditionalPortPathCa =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_ca");

            final int _cursorIndexOfAdditionalPortPathIl =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_port_path_il");

            final int _cursorIndexOfAdditionalCfgPathUs =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_us");

            final int _cursorIndexOfAdditionalCfgPathAu =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_au");

            final int _cursorIndexOfAdditionalCfgPathUk =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_uk");

            final int _cursorIndexOfAdditionalCfgPathCa =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_ca");

            final int _cursorIndexOfAdditionalCfgPathIl =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "additional_cfg_path_il");

            final int _cursorIndexOfSKey =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "s_key");

            final int _cursorIndexOfTEncrypt =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "t_encrypt");

            final int _cursorIndexOfUpdateAppChannelBeta =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_channel_beta");

            final int _cursorIndexOfUpdateAppChannelStable =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_channel_stable");

            final int _cursorIndexOfUpdateAppChannelAlpha =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_channel_alpha");

            final int _cursorIndexOfUpdateAppTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_timeout");

            final int _cursorIndexOfUpdateConfigTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_config_timeout");

            final int _cursorIndexOfCaptiveCheckTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "captive_check_timeout");

            final int _cursorIndexOfPrivacyPolicy =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "privacy_policy");

            final int _cursorIndexOfBillingPolicy =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "billing_policy");

            final int _cursorIndexOfCredentialsEndpoints =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "credentials_endpoints");

            final int _cursorIndexOfUpdateAppEndpoint =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_endpoint");

            final int _cursorIndexOfUpdatePolicyConfigTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_policy_config_timeout");

            final int _cursorIndexOfUpdateAppReportingTimeout =
                    CursorUtil
                            .getColumnIndexOrThrow(_cursor,
                                    "update_app_reporting_timeout");

            // Declared final and assigned in exactly one of the two branches below.
            final AppConfigFromRemote _result;

            // When no row has id 0, moveToFirst returns false and the method returns null; if more
            // than one row matched, only the first would be decoded.
            if (_cursor.moveToFirst()) {
                final Integer _tmpProxyType;

                // A NULL proxy_type becomes a null Integer rather than being read as a number.
                if (_cursor.isNull(_cursorIndexOfProxyType)) {
                    _tmpProxyType =
                            null;
                } else {
                    _tmpProxyType =
                            _cursor.getInt(_cursorIndexOfProxyType);
                }

                final String _tmpMainHost;

                // String columns are read with getString directly, the same as in observeConfig
                // and getAll.
                _tmpMainHost =
                        _cursor
                                .getString(_cursorIndexOfMainHost);

                final String _tmpMainPort;

                _tmpMainPort =
                        _cursor
                                .getString(_cursorIndexOfMainPort);

                final String _tmpTestHost;

                _tmpTestHost =
                        _cursor
                                .getString(_cursorIndexOfTestHost);

                final String _tmpTestPort;

                _tmpTestPort =
                        _cursor
                                .getString(_cursorIndexOfTestPort);

                final String _tmpMainCfgPath;

                _tmpMainCfgPath =
                        _cursor
                                .getString(_cursorIndexOfMainCfgPath);

                final String _tmpMainCfgPort;

                _tmpMainCfgPort =
                        _cursor
                                .getString(_cursorIndexOfMainCfgPort);

                final String _tmpAdditionalSrvPathUs;

                _tmpAdditionalSrvPathUs =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathUs);

                final String _tmpAdditionalSrvPathAu;

                _tmpAdditionalSrvPathAu =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathAu);

                final String _tmpAdditionalSrvPathUk;

                _tmpAdditionalSrvPathUk =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathUk);

                final String _tmpAdditionalSrvPathCa;

                _tmpAdditionalSrvPathCa =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathCa);

                final String _tmpAdditionalSrvPathIl;

                _tmpAdditionalSrvPathIl =
                        _cursor
                                .getString(_cursorIndexOfAdditionalSrvPathIl);

                final String _tmpAdditionalPortPathUs;

                _tmpAdditionalPortPathUs =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathUs);

                final String _tmpAdditionalPortPathAu;

                _tmpAdditionalPortPathAu =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathAu);

                final String _tmpAdditionalPortPathUk;

                _tmpAdditionalPortPathUk =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathUk);

                final String _tmpAdditionalPortPathCa;

                _tmpAdditionalPortPathCa =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathCa);

                final String _tmpAdditionalPortPathIl;

                _tmpAdditionalPortPathIl =
                        _cursor
                                .getString(_cursorIndexOfAdditionalPortPathIl);

                final String _tmpAdditionalCfgPathUs;

                _tmpAdditionalCfgPathUs =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathUs);

                final String _tmpAdditionalCfgPathAu;

                _tmpAdditionalCfgPathAu =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathAu);

                final String _tmpAdditionalCfgPathUk;

                _tmpAdditionalCfgPathUk =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathUk);

                final String _tmpAdditionalCfgPathCa;

                _tmpAdditionalCfgPathCa =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathCa);

                final String _tmpAdditionalCfgPathIl;

                _tmpAdditionalCfgPathIl =
                        _cursor
                                .getString(_cursorIndexOfAdditionalCfgPathIl);

                final String _tmpSKey;

                _tmpSKey =
                        _cursor
                                .getString(_cursorIndexOfSKey);

                final Boolean _tmpTEncrypt;

                final Integer _tmp;

                // t_encrypt is read as an integer first, so a NULL column gives null rather than a
                // number.
                if (_cursor.isNull(_cursorIndexOfTEncrypt)) {
                    _tmp =
                            null;
                } else {
                    _tmp =
                            _cursor.getInt(_cursorIndexOfTEncrypt);
                }

                final Integer _tmp_1 = _tmp;

                if (_tmp_1 == null) {
                    _tmpTEncrypt =
                            null;
                } else {
                    // Worked values: stored 0 gives false, stored 1 gives true, and any other
                    // nonzero value also gives true.
                    _tmpTEncrypt =
                            _tmp_1 != 0;
                }

                final String _tmpUpdateAppChannelBeta;

                _tmpUpdateAppChannelBeta =
                        _cursor
                                .getString(_cursorIndexOfUpdateAppChannelBeta);

                final String _tmpUpdateAppChannelStable;

                _tmpUpdateAppChannelStable =
                        _cursor
                                .getString(_cursorIndexOfUpdateAppChannelStable);

                final String _tmpUpdateAppChannelAlpha;

                _tmpUpdateAppChannelAlpha =
                        _cursor
                                .getString(_cursorIndexOfUpdateAppChannelAlpha);

                final String _tmpUpdateAppTimeout;

                _tmpUpdateAppTimeout =
                        _cursor
                                .getString(_cursorIndexOfUpdateAppTimeout);

                final String _tmpUpdateConfigTimeout;

                _tmpUpdateConfigTimeout =
                        _cursor
                                .getString(_cursorIndexOfUpdateConfigTimeout);

                final String _tmpCaptiveCheckTimeout;

                _tmpCaptiveCheckTimeout =
                        _cursor.getString(_cursorIndexOfCaptiveCheckTimeout);

                final String _tmpPrivacyPolicy;

                _tmpPrivacyPolicy =
                        _cursor.getString(_cursorIndexOfPrivacyPolicy);

                final String _tmpBillingPolicy;

                _tmpBillingPolicy =
                        _cursor.getString(_cursorIndexOfBillingPolicy);

                final String _tmpCredentialsEndpoints;

                _tmpCredentialsEndpoints =
                        _cursor
                                .getString(_cursorIndexOfCredentialsEndpoints);

                final String _tmpUpdateAppEndpoint;

                _tmpUpdateAppEndpoint =
                        _cursor.getString(_cursorIndexOfUpdateAppEndpoint);

                final Integer _tmpUpdatePolicyConfigTimeout;

                // The two Integer timeouts keep NULL as null, so a caller can tell a missing
                // timeout from a stored 0.
                if (_cursor.isNull(_cursorIndexOfUpdatePolicyConfigTimeout)) {
                    _tmpUpdatePolicyConfigTimeout =
                            null;
                } else {
                    _tmpUpdatePolicyConfigTimeout =
                            _cursor.getInt(_cursorIndexOfUpdatePolicyConfigTimeout);
                }

                final Integer _tmpUpdateAppReportingTimeout;

                if (_cursor.isNull(_cursorIndexOfUpdateAppReportingTimeout)) {
                    _tmpUpdateAppReportingTimeout =
                            null;
                } else {
                    _tmpUpdateAppReportingTimeout =
                            _cursor.getInt(_cursorIndexOfUpdateAppReportingTimeout);
                }

                // The same constructor call and argument order as in observeConfig and getAll; the
                // id is not passed here and is set on the next step.
                _result =
                        new AppConfigFromRemote(
                                _tmpProxyType,
                                _tmpMainHost,
                                _tmpMainPort,
                                _tmpTestHost,
                                _tmpTestPort,
                                _tmpMainCfgPath,
                                _tmpMainCfgPort,
                                _tmpAdditionalSrvPathUs,
                                _tmpAdditionalSrvPathAu,
                                _tmpAdditionalSrvPathUk,
                                _tmpAdditionalSrvPathCa,
                                _tmpAdditionalSrvPathIl,
                                _tmpAdditionalPortPathUs,
                                _tmpAdditionalPortPathAu,
                                _tmpAdditionalPortPathUk,
                                _tmpAdditionalPortPathCa,
                                _tmpAdditionalPortPathIl,
                                _tmpAdditionalCfgPathUs,
                                _tmpAdditionalCfgPathAu,
                                _tmpAdditionalCfgPathUk,
                                _tmpAdditionalCfgPathCa,
                                _tmpAdditionalCfgPathIl,
                                _tmpSKey,
                                _tmpTEncrypt,
                                _tmpUpdateAppChannelBeta,
                                _tmpUpdateAppChannelStable,
                                _tmpUpdateAppChannelAlpha,
                                _tmpUpdateAppTimeout,
                                _tmpUpdateConfigTimeout,
                                _tmpCaptiveCheckTimeout,
                                _tmpPrivacyPolicy,
                                _tmpBillingPolicy,
                                _tmpCredentialsEndpoints,
                                _tmpUpdateAppEndpoint,
                                _tmpUpdatePolicyConfigTimeout,
                                _tmpUpdateAppReportingTimeout);

                // Copies the id column onto the object; it is read with getInt without an isNull
                // test, like the id in the other read paths.
                _result.setId(_cursor.getInt(_cursorIndexOfId));
            } else {
                // The no-row case: the caller gets null and must handle it, since the config row
                // with id 0 may not have been inserted yet.
                _result =
                        null;
            }

            // Returns after decoding at most one row; the cursor is closed and the statement
            // released in the finally block before the caller gets the result.
            return _result;
        } finally {
            // Released in the same order as in getAll, cursor first and then statement.release(), on
            // every path.
            _cursor.close();
            statement.release();
        }
    }
}
