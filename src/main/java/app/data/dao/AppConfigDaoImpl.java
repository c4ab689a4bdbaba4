package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.model.AppConfigFromRemote;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores and reads AppConfigFromRemote rows in the AppConfigFromRemote table. The same 37 columns
 * are listed in four places: the INSERT text, the indices in g, and the column lookups plus
 * constructor arguments in each of the three readers. A column that is added or moved must be
 * changed in all of them, in the same order.
 */
public final class AppConfigDaoImpl
        implements ConfigDao {

    /**
     * Held for the object's lifetime and shared by the insertion adapter and every query below.
     */
    public final d.w.j_2 database;

    /**
     * Built once in the constructor around the same database, so every insert reuses one SQL text
     * and one binding routine.
     */
    public final d.w.c<AppConfigFromRemote>
            insertionAdapter;

    public AppConfigDaoImpl(final d.w.j_2 database) {
        this.database = database;

        // The anonymous subclass returns the SQL text from d() and fills its placeholders in g().
        // The two must agree on column count and order.
        this.insertionAdapter =
                new d.w.c<AppConfigFromRemote>(
                        database) {
                    @Override
                    public String d() {
                        // INSERT OR REPLACE first removes any stored row the new one would
                        // conflict with on a uniqueness constraint, then inserts it. Saving a
                        // config whose id is already present therefore overwrites that row instead
                        // of failing. The text has 37 columns and 37 placeholders, and the nth
                        // placeholder takes the value given at index n in g.
                        return "INSERT OR REPLACE INTO `AppConfigFromRemote` (`id`,`proxy_type`,`main_host`,`main_port`,`test_host`,`test_port`,`main_cfg_path`,`main_cfg_port`,`additional_srv_path_us`,`additional_srv_path_au`,`additional_srv_path_uk`,`additional_srv_path_ca`,`additional_srv_path_il`,`additional_port_path_us`,`additional_port_path_au`,`additional_port_path_uk`,`additional_port_path_ca`,`additional_port_path_il`,`additional_cfg_path_us`,`additional_cfg_path_au`,`additional_cfg_path_uk`,`additional_cfg_path_ca`,`additional_cfg_path_il`,`s_key`,`t_encrypt`,`update_app_channel_beta`,`update_app_channel_stable`,`update_app_channel_alpha`,`update_app_timeout`,`update_config_timeout`,`captive_check_timeout`,`privacy_policy`,`billing_policy`,`credentials_endpoints`,`update_app_endpoint`,`update_policy_config_timeout`,`update_app_reporting_timeout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    // Fills placeholders 1 to 37 from one entity, in the column order of the
                    // INSERT text. Each nullable getter is tested first, and a null value goes to
                    // M with the same index, so every position is covered on every call.
                    @Override
                    public void g(
                            final d.y.a.f_2 statement,
                            final AppConfigFromRemote entity) {
                        // The id has no null test, so getId must always yield a value here. It is
                        // cast to long before it is passed on.
                        statement.p0(1,
                                (long) entity.getId());

                        // proxy_type is numeric. It is passed as a long here and read back as an
                        // Integer by all three readers.
                        if (entity.getProxyType() == null) {
                            statement.M(2);
                        } else {
                            statement.p0(2,
                                    (long) entity.getProxyType());
                        }

                        // From here to index 24, every column is text passed through y. The
                        // readers take these columns back with getString.
                        if (entity.getMainHost() == null) {
                            statement.M(3);
                        } else {
                            statement.y(3,
                                    entity.getMainHost());
                        }

                        if (entity.getMainPort() == null) {
                            statement.M(4);
                        } else {
                            statement.y(4,
                                    entity.getMainPort());
                        }

                        if (entity.getTestHost() == null) {
                            statement.M(5);
                        } else {
                            statement.y(5,
                                    entity.getTestHost());
                        }

                        if (entity.getTestPort() == null) {
                            statement.M(6);
                        } else {
                            statement.y(6,
                                    entity.getTestPort());
                        }

                        if (entity.getMainCfgPath() == null) {
                            statement.M(7);
                        } else {
                            statement.y(7,
                                    entity.getMainCfgPath());
                        }

                        if (entity.getMainCfgPort() == null) {
                            statement.M(8);
                        } else {
                            statement.y(8,
                                    entity.getMainCfgPort());
                        }

                        if (entity.getAdditionalSrvPathUs() == null) {
                            statement.M(9);
                        } else {
                            statement.y(9,
                                    entity.getAdditionalSrvPathUs());
                        }

                        if (entity.getAdditionalSrvPathAu() == null) {
                            statement.M(10);
                        } else {
                            statement.y(10,
                                    entity.getAdditionalSrvPathAu());
                        }

                        if (entity.getAdditionalSrvPathUk() == null) {
                            statement.M(11);
                        } else {
                            statement.y(11,
                                    entity.getAdditionalSrvPathUk());
                        }

                        if (entity.getAdditionalSrvPathCa() == null) {
                            statement.M(12);
                        } else {
                            statement.y(12,
                                    entity.getAdditionalSrvPathCa());
                        }

                        if (entity.getAdditionalSrvPathIl() == null) {
                            statement.M(13);
                        } else {
                            statement.y(13,
                                    entity.getAdditionalSrvPathIl());
                        }

                        if (entity.getAdditionalPortPathUs() == null) {
                            statement.M(14);
                        } else {
                            statement.y(14,
                                    entity.getAdditionalPortPathUs());
                        }

                        if (entity.getAdditionalPortPathAu() == null) {
                            statement.M(15);
                        } else {
                            statement.y(15,
                                    entity.getAdditionalPortPathAu());
                        }

                        if (entity.getAdditionalPortPathUk() == null) {
                            statement.M(16);
                        } else {
                            statement.y(16,
                                    entity.getAdditionalPortPathUk());
                        }

                        if (entity.getAdditionalPortPathCa() == null) {
                            statement.M(17);
                        } else {
                            statement.y(17,
                                    entity.getAdditionalPortPathCa());
                        }

                        if (entity.getAdditionalPortPathIl() == null) {
                            statement.M(18);
                        } else {
                            statement.y(18,
                                    entity.getAdditionalPortPathIl());
                        }

                        if (entity.getAdditionalCfgPathUs() == null) {
                            statement.M(19);
                        } else {
                            statement.y(19,
                                    entity.getAdditionalCfgPathUs());
                        }

                        if (entity.getAdditionalCfgPathAu() == null) {
                            statement.M(20);
                        } else {
                            statement.y(20,
                                    entity.getAdditionalCfgPathAu());
                        }

                        if (entity.getAdditionalCfgPathUk() == null) {
                            statement.M(21);
                        } else {
                            statement.y(21,
                                    entity.getAdditionalCfgPathUk());
                        }

                        if (entity.getAdditionalCfgPathCa() == null) {
                            statement.M(22);
                        } else {
                            statement.y(22,
                                    entity.getAdditionalCfgPathCa());
                        }

                        if (entity.getAdditionalCfgPathIl() == null) {
                            statement.M(23);
                        } else {
                            statement.y(23,
                                    entity.getAdditionalCfgPathIl());
                        }

                        // s_key is passed exactly as the entity returns it, and nothing here
                        // transforms it.
                        if (entity.getSKey() == null) {
                            statement.M(24);
                        } else {
                            statement.y(24,
                                    entity.getSKey());
                        }

                        // The Boolean flag is stored as 0/1, or NULL when absent.
                        final Integer _tmp;

                        // Worked values: TRUE becomes 1 and FALSE becomes 0. A null Boolean stays
                        // null through _tmp and takes the M branch.
                        if (entity.getTEncrypt() == null) {
                            _tmp =
                                    null;
                        } else {
                            _tmp =
                                    entity.getTEncrypt()
                                            ? 1
                                            : 0;
                        }

                        // Index 25 matches t_encrypt, the 25th column in the INSERT text.
                        if (_tmp == null) {
                            statement.M(25);
                        } else {
                            statement.p0(25,
                                    (long) _tmp);
                        }

                        if (entity.getUpdateAppChannelBeta() == null) {
                            statement.M(26);
                        } else {
                            statement.y(26,
                                    entity.getUpdateAppChannelBeta());
                        }

                        if (entity.getUpdateAppChannelStable() == null) {
                            statement.M(27);
                        } else {
                            statement.y(27,
                                    entity.getUpdateAppChannelStable());
                        }

                        if (entity.getUpdateAppChannelAlpha() == null) {
                            statement.M(28);
                        } else {
                            statement.y(28,
                                    entity.getUpdateAppChannelAlpha());
                        }

                        // Despite their names, update_app_timeout, update_config_timeout and
                        // captive_check_timeout (indices 29 to 31) are text columns, passed
                        // through y and read back as String. Only indices 36 and 37 hold numeric
                        // timeouts.
                        if (entity.getUpdateAppTimeout() == null) {
                            statement.M(29);
                        } else {
                            statement.y(29,
                                    entity.getUpdateAppTimeout());
                        }

                        if (entity.getUpdateConfigTimeout() == null) {
                            statement.M(30);
                        } else {
                            statement.y(30,
                                    entity.getUpdateConfigTimeout());
                        }

                        if (entity.getCaptiveCheckTimeout() == null) {
                            statement.M(31);
                        } else {
                            statement.y(31,
                                    entity.getCaptiveCheckTimeout());
                        }

                        if (entity.getPrivacyPolicy() == null) {
                            statement.M(32);
                        } else {
                            statement.y(32,
                                    entity.getPrivacyPolicy());
                        }

                        if (entity.getBillingPolicy() == null) {
                            statement.M(33);
                        } else {
                            statement.y(33,
                                    entity.getBillingPolicy());
                        }

                        if (entity.getCredentialsEndpoints() == null) {
                            statement.M(34);
                        } else {
                            statement.y(34,
                                    entity.getCredentialsEndpoints());
                        }

                        if (entity.getUpdateAppEndpoint() == null) {
                            statement.M(35);
                        } else {
                            statement.y(35,
                                    entity.getUpdateAppEndpoint());
                        }

                        // update_policy_config_timeout and update_app_reporting_timeout are
                        // numeric. They are passed as long and read back as Integer, with an
                        // isNull test first.
                        if (entity.getUpdatePolicyConfigTimeout() == null) {
                            statement.M(36);
                        } else {
                            statement.p0(36,
                                    (long) entity.getUpdatePolicyConfigTimeout());
                        }

                        if (entity.getUpdateAppReportingTimeout() == null) {
                            statement.M(37);
                        } else {
                            statement.p0(37,
                                    (long) entity.getUpdateAppReportingTimeout());
                        }
                    }
                };
    }

    /**
     * Emits the row whose id is 0, or null when no such row exists. Rows written with any other id
     * are not observed here, though getAll returns them.
     */
    @Override
    public LiveData<AppConfigFromRemote> observeConfig() {
        // The statement has no arguments (count 0). It is created once per observeConfig call and
        // reused by every run of the Callable below.
        final d.w.m_2 statement =
                d.w.m_2.h(
                        "SELECT * FROM AppConfigFromRemote WHERE id = 0",
                        0);

        // The table name given alongside the query is the same table named in the SELECT, so
        // renaming the table means updating both.
        return this.database.i().d(new String[]{"AppConfigFromRemote"},
                false,
                new Callable<AppConfigFromRemote>() {
                    @Override
                    public AppConfigFromRemote call() {
                        // Each run of call() opens a fresh cursor and closes it in the finally
                        // block, even when reading a column throws.
                        final Cursor _cursor =
                                d.w.t.c.b(AppConfigDaoImpl.this.database,
                                        statement,
                                        false,
                                        null);

                        try {
                            // Column positions are looked up by name once per run, before the row
                            // is read, and then used as the index for each read. This keeps the
                            // reads independent of the order SELECT * returns.
                            final int _cursorIndexOfId =
                                    d.w.t.b.c(_cursor, "id");

                            final int _cursorIndexOfProxyType =
                                    d.w.t.b.c(_cursor,
                                            "proxy_type");

                            final int _cursorIndexOfMainHost =
                                    d.w.t.b.c(_cursor,
                                            "main_host");

                            final int _cursorIndexOfMainPort =
                                    d.w.t.b.c(_cursor,
                                            "main_port");

                            final int _cursorIndexOfTestHost =
                                    d.w.t.b.c(_cursor,
                                            "test_host");

                            final int _cursorIndexOfTestPort =
                                    d.w.t.b.c(_cursor,
                                            "test_port");

                            final int _cursorIndexOfMainCfgPath =
                                    d.w.t.b.c(_cursor,
                                            "main_cfg_path");

                            final int _cursorIndexOfMainCfgPort =
                                    d.w.t.b.c(_cursor,
                                            "main_cfg_port");

                            final int _cursorIndexOfAdditionalSrvPathUs =
                                    d.w.t.b.c(_cursor,
                                            "additional_srv_path_us");

                            final int _cursorIndexOfAdditionalSrvPathAu =
                                    d.w.t.b.c(_cursor,
                                            "additional_srv_path_au");

                            final int _cursorIndexOfAdditionalSrvPathUk =
                                    d.w.t.b.c(_cursor,
                                            "additional_srv_path_uk");

                            final int _cursorIndexOfAdditionalSrvPathCa =
                                    d.w.t.b.c(_cursor,
                                            "additional_srv_path_ca");

                            final int _cursorIndexOfAdditionalSrvPathIl =
                                    d.w.t.b.c(_cursor,
                                            "additional_srv_path_il");

                            final int _cursorIndexOfAdditionalPortPathUs =
                                    d.w.t.b.c(_cursor,
                                            "additional_port_path_us");

                            final int _cursorIndexOfAdditionalPortPathAu =
                                    d.w.t.b.c(_cursor,
                                            "additional_port_path_au");

                            final int _cursorIndexOfAdditionalPortPathUk =
                                    d.w.t.b.c(_cursor,
                                            "additional_port_path_uk");

                            final int _cursorIndexOfAdditionalPortPathCa =
                                    d.w.t.b.c(_cursor,
                                            "additional_port_path_ca");

                            final int _cursorIndexOfAdditionalPortPathIl =
                                    d.w.t.b.c(_cursor,
                                            "additional_port_path_il");

                            final int _cursorIndexOfAdditionalCfgPathUs =
                                    d.w.t.b.c(_cursor,
                                            "additional_cfg_path_us");

                            final int _cursorIndexOfAdditionalCfgPathAu =
                                    d.w.t.b.c(_cursor,
                                            "additional_cfg_path_au");

                            final int _cursorIndexOfAdditionalCfgPathUk =
                                    d.w.t.b.c(_cursor,
                                            "additional_cfg_path_uk");

                            final int _cursorIndexOfAdditionalCfgPathCa =
                                    d.w.t.b.c(_cursor,
                                            "additional_cfg_path_ca");

                            final int _cursorIndexOfAdditionalCfgPathIl =
                                    d.w.t.b.c(_cursor,
                                            "additional_cfg_path_il");

                            final int _cursorIndexOfSKey =
                                    d.w.t.b.c(_cursor,
                                            "s_key");

                            final int _cursorIndexOfTEncrypt =
                                    d.w.t.b.c(_cursor,
                                            "t_encrypt");

                            final int _cursorIndexOfUpdateAppChannelBeta =
                                    d.w.t.b.c(_cursor,
                                            "update_app_channel_beta");

                            final int _cursorIndexOfUpdateAppChannelStable =
                                    d.w.t.b.c(_cursor,
                                            "update_app_channel_stable");

                            final int _cursorIndexOfUpdateAppChannelAlpha =
                                    d.w.t.b.c(_cursor,
                                            "update_app_channel_alpha");

                            final int _cursorIndexOfUpdateAppTimeout =
                                    d.w.t.b.c(_cursor,
                                            "update_app_timeout");

                            final int _cursorIndexOfUpdateConfigTimeout =
                                    d.w.t.b.c(_cursor,
                                            "update_config_timeout");

                            final int _cursorIndexOfCaptiveCheckTimeout =
                                    d.w.t.b.c(_cursor,
                                            "captive_check_timeout");

                            final int _cursorIndexOfPrivacyPolicy =
                                    d.w.t.b.c(_cursor,
                                            "privacy_policy");

                            final int _cursorIndexOfBillingPolicy =
                                    d.w.t.b.c(_cursor,
                                            "billing_policy");

                            final int _cursorIndexOfCredentialsEndpoints =
                                    d.w.t.b.c(_cursor,
                                            "credentials_endpoints");

                            final int _cursorIndexOfUpdateAppEndpoint =
                                    d.w.t.b.c(_cursor,
                                            "update_app_endpoint");

                            final int _cursorIndexOfUpdatePolicyConfigTimeout =
                                    d.w.t.b.c(_cursor,
                                            "update_policy_config_timeout");

                            final int _cursorIndexOfUpdateAppReportingTimeout =
                                    d.w.t.b.c(_cursor,
                                            "update_app_reporting_timeout");

                            final AppConfigFromRemote _result;

                            // Only the first row is read. With no match, the result is null rather
                            // than an exception.
                            if (_cursor.moveToFirst()) {
                                final Integer _tmpProxyType;

                                // isNull is checked first so that a stored NULL stays a null
                                // Integer instead of being read as a number.
                                if (_cursor.isNull(_cursorIndexOfProxyType)) {
                                    _tmpProxyType =
                                            null;
                                } else {
                                    _tmpProxyType =
                                            _cursor.getInt(_cursorIndexOfProxyType);
                                }

                                final String _tmpMainHost;

                                // Text columns are read with getString and no isNull test. Each
                                // value goes to the constructor as the cursor returns it.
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

                                // Worked values for t_encrypt: NULL gives null, 0 gives false and
                                // 1 gives true. Any other nonzero number, such as 2, also gives
                                // true.
                                if (_cursor.isNull(_cursorIndexOfTEncrypt)) {
                                    _tmp =
                                            null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfTEncrypt);
                                }

                                final Integer _tmp_1 = _tmp;

                                if (_tmp_1 == null) {
                                    _tmpTEncrypt =
                                            null;
                                } else {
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

                                // The arguments follow the column order of the INSERT text from
                                // proxy_type to update_app_reporting_timeout, 36 in all. id is not
                                // a constructor argument.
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

                                // The id is applied after construction and read with getInt,
                                // without an isNull test.
                                _result.setId(_cursor.getInt(_cursorIndexOfId));
                            } else {
                                _result =
                                        null;
                            }

                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // statement.K() is called from finalize rather than after each call(), because
                    // every run reuses the same statement. getAll and getConfig use each statement
                    // for one query only and call K in their own finally blocks.
                    @Override
                    public void finalize() {
                        statement.K();
                    }
                });
    }

    /**
     * Writes one config row. b() and c() run before the write. t() is reached only when h returns
     * without throwing, while g() runs on every path, including when h throws.
     */
    @Override
    public void insert(final AppConfigFromRemote appDetails) {
        this.database.b();
        this.database.c();

        try {
            // Because the SQL is INSERT OR REPLACE, a config whose id matches a stored row
            // replaces that row. Only the row with id 0 is visible to observeConfig and getConfig.
            this.insertionAdapter.h(appDetails);
            this.database.t();
        } finally {
            this.database.g();
        }
    }

    /**
     * Returns every row in the table. The query has no ORDER BY, so rows come in whatever order it
     * yields. An empty table gives an empty list, never null.
     */
    @Override
    public List<AppConfigFromRemote> getAll() {
        final d.w.m_2 statement =
                d.w.m_2.h("SELECT * FROM AppConfigFromRemote",
                        0);

        // database.b() runs before the cursor is opened, as in getConfig. The call() in
        // observeConfig does not do this.
        this.database.b();

        final Cursor _cursor =
                d.w.t.c.b(this.database,
                        statement,
                        false,
                        null);

        try {
            // Column positions are looked up by name once, outside the row loop, and each result
            // is used as the index for every row.
            final int _cursorIndexOfId =
                    d.w.t.b
                            .c(_cursor,
                                    "id");

            final int _cursorIndexOfProxyType =
                    d.w.t.b
                            .c(_cursor,
                                    "proxy_type");

            final int _cursorIndexOfMainHost =
                    d.w.t.b
                            .c(_cursor,
                                    "main_host");

            final int _cursorIndexOfMainPort =
                    d.w.t.b
                            .c(_cursor,
                                    "main_port");

            final int _cursorIndexOfTestHost =
                    d.w.t.b
                            .c(_cursor,
                                    "test_host");

            final int _cursorIndexOfTestPort =
                    d.w.t.b
                            .c(_cursor,
                                    "test_port");

            final int _cursorIndexOfMainCfgPath =
                    d.w.t.b
                            .c(_cursor,
                                    "main_cfg_path");

            final int _cursorIndexOfMainCfgPort =
                    d.w.t.b
                            .c(_cursor,
                                    "main_cfg_port");

            final int _cursorIndexOfAdditionalSrvPathUs =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_us");

            final int _cursorIndexOfAdditionalSrvPathAu =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_au");

            final int _cursorIndexOfAdditionalSrvPathUk =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_uk");

            final int _cursorIndexOfAdditionalSrvPathCa =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_ca");

            final int _cursorIndexOfAdditionalSrvPathIl =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_il");

            final int _cursorIndexOfAdditionalPortPathUs =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_us");

            final int _cursorIndexOfAdditionalPortPathAu =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_au");

            final int _cursorIndexOfAdditionalPortPathUk =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_uk");

            final int _cursorIndexOfAdditionalPortPathCa =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_ca");

            final int _cursorIndexOfAdditionalPortPathIl =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_il");

            final int _cursorIndexOfAdditionalCfgPathUs =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_us");

            final int _cursorIndexOfAdditionalCfgPathAu =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_au");

            final int _cursorIndexOfAdditionalCfgPathUk =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_uk");

            final int _cursorIndexOfAdditionalCfgPathCa =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_ca");

            final int _cursorIndexOfAdditionalCfgPathIl =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_il");

            final int _cursorIndexOfSKey =
                    d.w.t.b
                            .c(_cursor,
                                    "s_key");

            final int _cursorIndexOfTEncrypt =
                    d.w.t.b
                            .c(_cursor,
                                    "t_encrypt");

            final int _cursorIndexOfUpdateAppChannelBeta =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_channel_beta");

            final int _cursorIndexOfUpdateAppChannelStable =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_channel_stable");

            final int _cursorIndexOfUpdateAppChannelAlpha =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_channel_alpha");

            final int _cursorIndexOfUpdateAppTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_timeout");

            final int _cursorIndexOfUpdateConfigTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "update_config_timeout");

            final int _cursorIndexOfCaptiveCheckTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "captive_check_timeout");

            final int _cursorIndexOfPrivacyPolicy =
                    d.w.t.b
                            .c(_cursor,
                                    "privacy_policy");

            final int _cursorIndexOfBillingPolicy =
                    d.w.t.b
                            .c(_cursor,
                                    "billing_policy");

            final int _cursorIndexOfCredentialsEndpoints =
                    d.w.t.b
                            .c(_cursor,
                                    "credentials_endpoints");

            final int _cursorIndexOfUpdateAppEndpoint =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_endpoint");

            final int _cursorIndexOfUpdatePolicyConfigTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "update_policy_config_timeout");

            final int _cursorIndexOfUpdateAppReportingTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_reporting_timeout");

            // Sized from getCount so the list does not grow while rows are added. An empty cursor
            // gives capacity 0.
            final List<AppConfigFromRemote> _result =
                    new ArrayList<>(_cursor
                            .getCount());

            // moveToNext, starting from the cursor's initial position, visits every row once. Rows
            // are decoded the same way as in getConfig.
            while (_cursor.moveToNext()) {
                final AppConfigFromRemote _item;

                final Integer _tmpProxyType;

                // isNull is checked first so that a stored NULL stays a null Integer.
                if (_cursor.isNull(_cursorIndexOfProxyType)) {
                    _tmpProxyType =
                            null;
                } else {
                    _tmpProxyType =
                            _cursor.getInt(_cursorIndexOfProxyType);
                }

                final String _tmpMainHost;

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

                // Decoded as in observeConfig: NULL gives null, 0 gives false and any nonzero
                // value gives true.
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

                // The arguments keep the INSERT column order without id, 36 values in all, exactly
                // as in the other two readers.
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

                // id is not a constructor argument, so it is applied here to each item before the
                // item is added.
                _item.setId(_cursor.getInt(_cursorIndexOfId));

                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor is closed before K() is called on the statement. Both run even if
            // decoding a row throws.
            _cursor.close();
            statement.K();
        }
    }

    /**
     * Synchronous read of the row whose id is 0, built the same way as in observeConfig. Returns
     * null when no such row exists and ignores rows with other ids.
     */
    @Override
    public AppConfigFromRemote getConfig() {
        final d.w.m_2 statement = d.w.m_2.h(
                        "SELECT * FROM AppConfigFromRemote WHERE id = 0",
                        0);

        // database.b() runs before the cursor is opened, as in getAll.
        this.database.b();

        final Cursor _cursor =
                d.w.t.c.b(this.database,
                        statement,
                        false,
                        null);

        try {
            final int _cursorIndexOfId =
                    d.w.t.b
                            .c(_cursor, "id");

            final int _cursorIndexOfProxyType =
                    d.w.t.b
                            .c(_cursor,
                                    "proxy_type");

            final int _cursorIndexOfMainHost =
                    d.w.t.b
                            .c(_cursor,
                                    "main_host");

            final int _cursorIndexOfMainPort =
                    d.w.t.b
                            .c(_cursor,
                                    "main_port");

            final int _cursorIndexOfTestHost =
                    d.w.t.b
                            .c(_cursor,
                                    "test_host");

            final int _cursorIndexOfTestPort =
                    d.w.t.b
                            .c(_cursor,
                                    "test_port");

            final int _cursorIndexOfMainCfgPath =
                    d.w.t.b
                            .c(_cursor,
                                    "main_cfg_path");

            final int _cursorIndexOfMainCfgPort =
                    d.w.t.b
                            .c(_cursor,
                                    "main_cfg_port");

            final int _cursorIndexOfAdditionalSrvPathUs =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_us");

            final int _cursorIndexOfAdditionalSrvPathAu =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_au");

            final int _cursorIndexOfAdditionalSrvPathUk =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_uk");

            final int _cursorIndexOfAdditionalSrvPathCa =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_ca");

            final int _cursorIndexOfAdditionalSrvPathIl =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_srv_path_il");

            final int _cursorIndexOfAdditionalPortPathUs =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_us");

            final int _cursorIndexOfAdditionalPortPathAu =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_au");

            final int _cursorIndexOfAdditionalPortPathUk =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_uk");

            final int _cursorIndexOfAdditionalPortPathCa =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_ca");

            final int _cursorIndexOfAdditionalPortPathIl =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_port_path_il");

            final int _cursorIndexOfAdditionalCfgPathUs =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_us");

            final int _cursorIndexOfAdditionalCfgPathAu =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_au");

            final int _cursorIndexOfAdditionalCfgPathUk =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_uk");

            final int _cursorIndexOfAdditionalCfgPathCa =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_ca");

            final int _cursorIndexOfAdditionalCfgPathIl =
                    d.w.t.b
                            .c(_cursor,
                                    "additional_cfg_path_il");

            final int _cursorIndexOfSKey =
                    d.w.t.b
                            .c(_cursor,
                                    "s_key");

            final int _cursorIndexOfTEncrypt =
                    d.w.t.b
                            .c(_cursor,
                                    "t_encrypt");

            final int _cursorIndexOfUpdateAppChannelBeta =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_channel_beta");

            final int _cursorIndexOfUpdateAppChannelStable =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_channel_stable");

            final int _cursorIndexOfUpdateAppChannelAlpha =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_channel_alpha");

            final int _cursorIndexOfUpdateAppTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_timeout");

            final int _cursorIndexOfUpdateConfigTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "update_config_timeout");

            final int _cursorIndexOfCaptiveCheckTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "captive_check_timeout");

            final int _cursorIndexOfPrivacyPolicy =
                    d.w.t.b
                            .c(_cursor,
                                    "privacy_policy");

            final int _cursorIndexOfBillingPolicy =
                    d.w.t.b
                            .c(_cursor,
                                    "billing_policy");

            final int _cursorIndexOfCredentialsEndpoints =
                    d.w.t.b
                            .c(_cursor,
                                    "credentials_endpoints");

            final int _cursorIndexOfUpdateAppEndpoint =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_endpoint");

            final int _cursorIndexOfUpdatePolicyConfigTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "update_policy_config_timeout");

            final int _cursorIndexOfUpdateAppReportingTimeout =
                    d.w.t.b
                            .c(_cursor,
                                    "update_app_reporting_timeout");

            final AppConfigFromRemote _result;

            // Only the first matching row is read. If there is none, the result is null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpProxyType;

                if (_cursor.isNull(_cursorIndexOfProxyType)) {
                    _tmpProxyType =
                            null;
                } else {
                    _tmpProxyType =
                            _cursor.getInt(_cursorIndexOfProxyType);
                }

                final String _tmpMainHost;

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

                // NULL stays null, 0 becomes false and any nonzero value becomes true.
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

                // The id is applied after construction because it is not among the constructor
                // arguments.
                _result.setId(_cursor.getInt(_cursorIndexOfId));
            } else {
                _result =
                        null;
            }

            return _result;
        } finally {
            // Released in the same order as in getAll, cursor first and then statement.K(), on
            // every path.
            _cursor.close();
            statement.K();
        }
    }
}
