/*
 * Holds one remote configuration record as flat public fields: host and port strings, three groups
 * of five suffixed path strings, s_key and t_encrypt, and strings for update channels, timeouts,
 * policies and endpoints, plus two Integer timeouts. The constructor fills every field except id,
 * by position. Afterwards only id and the six main/test host, port and cfg fields can change,
 * either directly or through setters. equals, hashCode and toString walk the same fields in
 * declaration order and all leave id out, so records that differ only in id compare equal and hash
 * alike. Nothing is validated or parsed, and every reference field may be null.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfigFromRemote {
    /**
     * Not set by the constructor, so it stays 0 until setId or a direct assignment. It is ignored
     * by equals, hashCode and toString, so it never affects identity or hashing.
     */
    public int id;
    /**
     * Boxed, so it may be null; hashCode counts a null here as 0 and equals treats two nulls as
     * equal.
     */
    public final Integer proxy_type;
    /**
     * This and the next five fields are non-final and feed both equals and hashCode. Changing one
     * on an object already used as a HashMap key or HashSet element changes its hash, and lookups
     * for it can then miss.
     */
    public String main_host;
    /**
     * Ports are kept as Strings, so any numeric use means parsing by the caller, and the value may
     * be null or non-numeric.
     */
    public String main_port;
    public String test_host;
    public String test_port;
    public String main_cfg_path;
    public String main_cfg_port;
    /**
     * Five variants, suffixed us, au, uk, ca and il, repeat in this same suffix order for the port
     * and cfg groups below. All fifteen are final and have getters only.
     */
    public final String additional_srv_path_us;
    public final String additional_srv_path_au;
    public final String additional_srv_path_uk;
    public final String additional_srv_path_ca;
    public final String additional_srv_path_il;
    public final String additional_port_path_us;
    public final String additional_port_path_au;
    public final String additional_port_path_uk;
    public final String additional_port_path_ca;
    public final String additional_port_path_il;
    public final String additional_cfg_path_us;
    public final String additional_cfg_path_au;
    public final String additional_cfg_path_uk;
    public final String additional_cfg_path_ca;
    public final String additional_cfg_path_il;
    /**
     * Stored exactly as passed in and returned unchanged by getSKey. toString prints it along with
     * every other field except id.
     */
    public final String s_key;
    /**
     * Boxed Boolean with three states: null, TRUE or FALSE. Auto-unboxing a null into a primitive
     * boolean throws NullPointerException.
     */
    public final Boolean t_encrypt;
    public final String update_app_channel_beta;
    public final String update_app_channel_stable;
    public final String update_app_channel_alpha;
    /**
     * These three timeouts are Strings, unlike the two Integer timeouts at the end of the field
     * list. Their units and format are not fixed anywhere in this class.
     */
    public final String update_app_timeout;
    public final String update_config_timeout;
    public final String captive_check_timeout;
    public final String privacy_policy;
    public final String billing_policy;
    public final String credentials_endpoints;
    public final String update_app_endpoint;
    /**
     * Nullable Integer. It is the only field besides update_app_reporting_timeout whose timeout
     * arrives already numeric.
     */
    public final Integer update_policy_config_timeout;
    public final Integer update_app_reporting_timeout;

    /**
     * Returns the boxed value as is. Writing if (getTEncrypt()) throws NullPointerException when
     * it is null, whereas Boolean.TRUE.equals(getTEncrypt()) yields false.
     */
    public final Boolean getTEncrypt() {
        return this.t_encrypt;
    }

    /**
     * Returns 0 unless setId was called or the field was assigned directly, because the
     * constructor never sets it.
     */
    public final int getId() {
        return this.id;

    }

    /**
     * Because id is outside equals and hashCode, calling this on an object stored in a hash-based
     * collection leaves its bucket unchanged.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final String getMainHost() {
        return this.main_host;
    }

    /**
     * Accepts any value including null, with no validation. The new value changes hashCode, so see
     * the note on the mutable fields above.
     */
    public final void setMainHost(String main_host) {
        this.main_host = main_host;
    }

    public final String getMainPort() {
        return this.main_port;
    }

    public final void setMainPort(String main_port) {
        this.main_port = main_port;
    }

    public final String getTestHost() {
        return this.test_host;
    }

    public final void setTestHost(String test_host) {
        this.test_host = test_host;
    }

    public final String getTestPort() {
        return this.test_port;
    }

    public final void setTestPort(String test_port) {
        this.test_port = test_port;
    }

    /**
     * Like the other main/test getters, returns whatever was last stored, possibly null.
     */
    public final String getMainCfgPath() {
        return this.main_cfg_path;
    }

    public final void setMainCfgPath(String main_cfg_path) {
        this.main_cfg_path = main_cfg_path;
    }

    public final String getMainCfgPort() {
        return this.main_cfg_port;
    }

    public final void setMainCfgPort(String main_cfg_port) {
        this.main_cfg_port = main_cfg_port;
    }

    /**
     * These getters return the final fields unchanged and may return null. They are grouped by
     * kind but listed in a different suffix order from the field declarations.
     */
    public final String getAdditionalSrvPathUk() {
        return this.additional_srv_path_uk;
    }

    public final String getAdditionalSrvPathUs() {
        return this.additional_srv_path_us;
    }

    public final String getAdditionalSrvPathAu() {
        return this.additional_srv_path_au;
    }

    public final String getAdditionalSrvPathIl() {
        return this.additional_srv_path_il;
    }

    public final String getAdditionalSrvPathCa() {
        return this.additional_srv_path_ca;
    }

    public final String getAdditionalCfgPathUk() {
        return this.additional_cfg_path_uk;
    }

    public final String getAdditionalCfgPathUs() {
        return this.additional_cfg_path_us;
    }

    public final String getAdditionalCfgPathAu() {
        return this.additional_cfg_path_au;
    }

    public final String getAdditionalCfgPathIl() {
        return this.additional_cfg_path_il;
    }

    public final String getAdditionalCfgPathCa() {
        return this.additional_cfg_path_ca;
    }

    public final String getAdditionalPortPathUs() {
        return this.additional_port_path_us;
    }

    public final String getAdditionalPortPathAu() {
        return this.additional_port_path_au;
    }

    public final String getAdditionalPortPathUk() {
        return this.additional_port_path_uk;
    }

    public final String getAdditionalPortPathIl() {
        return this.additional_port_path_il;
    }

    public final String getAdditionalPortPathCa() {
        return this.additional_port_path_ca;
    }

    /**
     * The three channel values are independent Strings; nothing here picks or compares between
     * them.
     */
    public final String getUpdateAppChannelAlpha() {
        return this.update_app_channel_alpha;
    }

    public final String getUpdateAppChannelBeta() {
        return this.update_app_channel_beta;
    }

    public final String getUpdateAppChannelStable() {
        return this.update_app_channel_stable;
    }

    /**
     * Returns the raw String. Integer.parseInt on it throws NumberFormatException when it is null,
     * empty or non-numeric, so callers have to handle that case.
     */
    public final String getUpdateAppTimeout() {
        return this.update_app_timeout;
    }

    public final String getUpdateConfigTimeout() {
        return this.update_config_timeout;
    }

    public final String getCaptiveCheckTimeout() {
        return this.captive_check_timeout;
    }

    public final String getPrivacyPolicy() {
        return this.privacy_policy;
    }

    public final String getBillingPolicy() {
        return this.billing_policy;
    }


    public final String getCredentialsEndpoints() {
        return this.credentials_endpoints;
    }

    public final String getUpdateAppEndpoint() {
        return this.update_app_endpoint;
    }

    /**
     * May return null. Unboxing it straight into an int throws NullPointerException.
     */
    public final Integer getUpdatePolicyConfigTimeout() {
        return this.update_policy_config_timeout;
    }

    public final Integer getUpdateAppReportingTimeout() {
        return this.update_app_reporting_timeout;
    }

    /**
     * Nullable Integer; equality of two records treats a null proxy_type on both sides as a match.
     */
    public final Integer getProxyType() {
        return this.proxy_type;
    }

    public final String getSKey() {
        return this.s_key;
    }


    /**
     * Returns true at once for the same reference and false for null or any other class, because
     * instanceof is false for null. Otherwise it compares the fields in declaration order with
     * Intrinsics.areEqual, which counts two nulls as equal and otherwise calls equals. The &&
     * chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppConfigFromRemote) {
                AppConfigFromRemote that = (AppConfigFromRemote) o;
                // Covers every constructor argument plus the mutable main/test fields but not id.
                // Its field order matches hashCode, which keeps the two consistent: equal records
                // always produce equal hashes.
                if (Intrinsics.areEqual(proxy_type, that.proxy_type) && Intrinsics.areEqual(main_host, that.main_host) && Intrinsics.areEqual(main_port, that.main_port) && Intrinsics.areEqual(test_host, that.test_host) && Intrinsics.areEqual(test_port, that.test_port) && Intrinsics.areEqual(main_cfg_path, that.main_cfg_path) && Intrinsics.areEqual(main_cfg_port, that.main_cfg_port) && Intrinsics.areEqual(additional_srv_path_us, that.additional_srv_path_us) && Intrinsics.areEqual(additional_srv_path_au, that.additional_srv_path_au) && Intrinsics.areEqual(additional_srv_path_uk, that.additional_srv_path_uk) && Intrinsics.areEqual(additional_srv_path_ca, that.additional_srv_path_ca) && Intrinsics.areEqual(additional_srv_path_il, that.additional_srv_path_il) && Intrinsics.areEqual(additional_port_path_us, that.additional_port_path_us) && Intrinsics.areEqual(additional_port_path_au, that.additional_port_path_au) && Intrinsics.areEqual(additional_port_path_uk, that.additional_port_path_uk) && Intrinsics.areEqual(additional_port_path_ca, that.additional_port_path_ca) && Intrinsics.areEqual(additional_port_path_il, that.additional_port_path_il) && Intrinsics.areEqual(additional_cfg_path_us, that.additional_cfg_path_us) && Intrinsics.areEqual(additional_cfg_path_au, that.additional_cfg_path_au) && Intrinsics.areEqual(additional_cfg_path_uk, that.additional_cfg_path_uk) && Intrinsics.areEqual(additional_cfg_path_ca, that.additional_cfg_path_ca) && Intrinsics.areEqual(additional_cfg_path_il, that.additional_cfg_path_il) && Intrinsics.areEqual(s_key, that.s_key) && Intrinsics.areEqual(t_encrypt, that.t_encrypt) && Intrinsics.areEqual(update_app_channel_beta, that.update_app_channel_beta) && Intrinsics.areEqual(update_app_channel_stable, that.update_app_channel_stable) && Intrinsics.areEqual(update_app_channel_alpha, that.update_app_channel_alpha) && Intrinsics.areEqual(update_app_timeout, that.update_app_timeout) && Intrinsics.areEqual(update_config_timeout, that.update_config_timeout) && Intrinsics.areEqual(captive_check_timeout, that.captive_check_timeout) && Intrinsics.areEqual(privacy_policy, that.privacy_policy) && Intrinsics.areEqual(billing_policy, that.billing_policy) && Intrinsics.areEqual(credentials_endpoints, that.credentials_endpoints) && Intrinsics.areEqual(update_app_endpoint, that.update_app_endpoint) && Intrinsics.areEqual(update_policy_config_timeout, that.update_policy_config_timeout) && Intrinsics.areEqual(update_app_reporting_timeout, that.update_app_reporting_timeout)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Folds each field hash, or 0 for null, into result with a multiply by 31, in declaration
     * order; int overflow simply wraps. For example, with every field null except
     * update_app_reporting_timeout = 5, the result is 5. With only update_policy_config_timeout =
     * 5 instead, it is 5 * 31 = 155, so the same value in different fields hashes differently.
     */
    @Override
    public int hashCode() {
        Integer proxy_type = this.proxy_type;
        // Seeds the accumulator with the first field's hash already multiplied by 31, so later
        // terms are added before each multiply.
        int result = (proxy_type != null ? proxy_type.hashCode() : 0) * 31;
        String main_host = this.main_host;
        result = (result + (main_host != null ? main_host.hashCode() : 0)) * 31;
        String main_port = this.main_port;
        result = (result + (main_port != null ? main_port.hashCode() : 0)) * 31;
        String test_host = this.test_host;
        result = (result + (test_host != null ? test_host.hashCode() : 0)) * 31;
        String test_port = this.test_port;
        result = (result + (test_port != null ? test_port.hashCode() : 0)) * 31;
        String main_cfg_path = this.main_cfg_path;
        result = (result + (main_cfg_path != null ? main_cfg_path.hashCode() : 0)) * 31;
        String main_cfg_port = this.main_cfg_port;
        result = (result + (main_cfg_port != null ? main_cfg_port.hashCode() : 0)) * 31;

        String additional_srv_path_us = this.additional_srv_path_us;
        result = (result + (additional_srv_path_us != null ? additional_srv_path_us.hashCode() : 0)) * 31;
        String additional_srv_path_au = this.additional_srv_path_au;
        result = (result + (additional_srv_path_au != null ? additional_srv_path_au.hashCode() : 0)) * 31;
        String additional_srv_path_uk = this.additional_srv_path_uk;
        result = (result + (additional_srv_path_uk != null ? additional_srv_path_uk.hashCode() : 0)) * 31;
        String additional_srv_path_ca = this.additional_srv_path_ca;
        result = (result + (additional_srv_path_ca != null ? additional_srv_path_ca.hashCode() : 0)) * 31;
        String additional_srv_path_il = this.additional_srv_path_il;
        result = (result + (additional_srv_path_il != null ? additional_srv_path_il.hashCode() : 0)) * 31;

        String additional_port_path_us = this.additional_port_path_us;
        result = (result + (additional_port_path_us != null ? additional_port_path_us.hashCode() : 0)) * 31;
        String additional_port_path_au = this.additional_port_path_au;
        result = (result + (additional_port_path_au != null ? additional_port_path_au.hashCode() : 0)) * 31;
        String additional_port_path_uk = this.additional_port_path_uk;
        result = (result + (additional_port_path_uk != null ? additional_port_path_uk.hashCode() : 0)) * 31;
        String additional_port_path_ca = this.additional_port_path_ca;
        result = (result + (additional_port_path_ca != null ? additional_port_path_ca.hashCode() : 0)) * 31;
        String additional_port_path_il = this.additional_port_path_il;
        result = (result + (additional_port_path_il != null ? additional_port_path_il.hashCode() : 0)) * 31;

        String additional_cfg_path_us = this.additional_cfg_path_us;
        result = (result + (additional_cfg_path_us != null ? additional_cfg_path_us.hashCode() : 0)) * 31;
        String additional_cfg_path_au = this.additional_cfg_path_au;
        result = (result + (additional_cfg_path_au != null ? additional_cfg_path_au.hashCode() : 0)) * 31;
        String additional_cfg_path_uk = this.additional_cfg_path_uk;
        result = (result + (additional_cfg_path_uk != null ? additional_cfg_path_uk.hashCode() : 0)) * 31;
        String additional_cfg_path_ca = this.additional_cfg_path_ca;
        result = (result + (additional_cfg_path_ca != null ? additional_cfg_path_ca.hashCode() : 0)) * 31;
        String additional_cfg_path_il = this.additional_cfg_path_il;
        result = (result + (additional_cfg_path_il != null ? additional_cfg_path_il.hashCode() : 0)) * 31;

        String s_key = this.s_key;
        result = (result + (s_key != null ? s_key.hashCode() : 0)) * 31;
        Boolean t_encrypt = this.t_encrypt;
        result = (result + (t_encrypt != null ? t_encrypt.hashCode() : 0)) * 31;

        String update_app_channel_beta = this.update_app_channel_beta;
        result = (result + (update_app_channel_beta != null ? update_app_channel_beta.hashCode() : 0)) * 31;
        String update_app_channel_stable = this.update_app_channel_stable;
        result = (result + (update_app_channel_stable != null ? update_app_channel_stable.hashCode() : 0)) * 31;
        String update_app_channel_alpha = this.update_app_channel_alpha;
        result = (result + (update_app_channel_alpha != null ? update_app_channel_alpha.hashCode() : 0)) * 31;

        String update_app_timeout = this.update_app_timeout;
        result = (result + (update_app_timeout != null ? update_app_timeout.hashCode() : 0)) * 31;
        String update_config_timeout = this.update_config_timeout;
        result = (result + (update_config_timeout != null ? update_config_timeout.hashCode() : 0)) * 31;
        String captive_check_timeout = this.captive_check_timeout;
        result = (result + (captive_check_timeout != null ? captive_check_timeout.hashCode() : 0)) * 31;

        String privacy_policy = this.privacy_policy;
        result = (result + (privacy_policy != null ? privacy_policy.hashCode() : 0)) * 31;
        String billing_policy = this.billing_policy;
        result = (result + (billing_policy != null ? billing_policy.hashCode() : 0)) * 31;

        String credentials_endpoints = this.credentials_endpoints;
        result = (result + (credentials_endpoints != null ? credentials_endpoints.hashCode() : 0)) * 31;

        String update_app_endpoint = this.update_app_endpoint;
        result = (result + (update_app_endpoint != null ? update_app_endpoint.hashCode() : 0)) * 31;

        Integer update_policy_config_timeout = this.update_policy_config_timeout;
        result = (result + (update_policy_config_timeout != null ? update_policy_config_timeout.hashCode() : 0)) * 31;
        Integer update_app_reporting_timeout = this.update_app_reporting_timeout;
        // The last term is added without a trailing multiply by 31, which keeps the result in the
        // usual 31-polynomial form.
        result = result + (update_app_reporting_timeout != null ? update_app_reporting_timeout.hashCode() : 0);
        return result;
    }

    /**
     * Prints every field except id in declaration order. String concatenation turns null values
     * into the text "null".
     */
    @Override
    public String toString() {
        return "AppConfigFromRemote(proxy_type=" + this.proxy_type + ", main_host=" + this.main_host + ", main_port=" + this.main_port + ", test_host=" + this.test_host + ", test_port=" + this.test_port + ", main_cfg_path=" + this.main_cfg_path + ", main_cfg_port=" + this.main_cfg_port + ", additional_srv_path_us=" + this.additional_srv_path_us + ", additional_srv_path_au=" + this.additional_srv_path_au + ", additional_srv_path_uk=" + this.additional_srv_path_uk + ", additional_srv_path_ca=" + this.additional_srv_path_ca + ", additional_srv_path_il=" + this.additional_srv_path_il + ", additional_port_path_us=" + this.additional_port_path_us + ", additional_port_path_au=" + this.additional_port_path_au + ", additional_port_path_uk=" + this.additional_port_path_uk + ", additional_port_path_ca=" + this.additional_port_path_ca + ", additional_port_path_il=" + this.additional_port_path_il + ", additional_cfg_path_us=" + this.additional_cfg_path_us + ", additional_cfg_path_au=" + this.additional_cfg_path_au + ", additional_cfg_path_uk=" + this.additional_cfg_path_uk + ", additional_cfg_path_ca=" + this.additional_cfg_path_ca + ", additional_cfg_path_il=" + this.additional_cfg_path_il + ", s_key=" + this.s_key + ", t_encrypt=" + this.t_encrypt + ", update_app_channel_beta=" + this.update_app_channel_beta + ", update_app_channel_stable=" + this.update_app_channel_stable + ", update_app_channel_alpha=" + this.update_app_channel_alpha + ", update_app_timeout=" + this.update_app_timeout + ", update_config_timeout=" + this.update_config_timeout + ", captive_check_timeout=" + this.captive_check_timeout + ", privacy_policy=" + this.privacy_policy + ", billing_policy=" + this.billing_policy + ", credentials_endpoints=" + this.credentials_endpoints + ", update_app_endpoint=" + this.update_app_endpoint + ", update_policy_config_timeout=" + this.update_policy_config_timeout + ", update_app_reporting_timeout=" + this.update_app_reporting_timeout + ")";
    }

    /**
     * Takes all values except id by position, in field declaration order. Many adjacent parameters
     * are Strings, so swapping two of them still compiles and just stores the values in the wrong
     * fields.
     */
    public AppConfigFromRemote(Integer proxy_type, String main_host, String main_port,
                               String test_host, String test_port, String main_cfg_path,
                               String main_cfg_port,
                               String additional_srv_path_us,
                               String additional_srv_path_au,
                               String additional_srv_path_uk,
                               String additional_srv_path_ca,
                               String additional_srv_path_il,
                               String additional_port_path_us,
                               String additional_port_path_au,
                               String additional_port_path_uk,
                               String additional_port_path_ca,
                               String additional_port_path_il,
                               String additional_cfg_path_us,
                               String additional_cfg_path_au,
                               String additional_cfg_path_uk,
                               String additional_cfg_path_ca,
                               String additional_cfg_path_il,
                               String s_key,
                               Boolean t_encrypt,
                               String update_app_channel_beta,
                               String update_app_channel_stable,
                               String update_app_channel_alpha,
                               String update_app_timeout,
                               String update_config_timeout,
                               String captive_check_timeout,
                               String privacy_policy,
                               String billing_policy,
                               String credentials_endpoints,
                               String update_app_endpoint,
                               Integer update_policy_config_timeout,
                               Integer update_app_reporting_timeout

    ) {
        // Only runs Object's constructor; it has no effect on the fields.
        super();
        // Each argument is stored as given, with no null checks, trimming or parsing, and id is
        // left at its default of 0.
        this.proxy_type = proxy_type;
        this.main_host = main_host;
        this.main_port = main_port;
        this.test_host = test_host;
        this.test_port = test_port;
        this.main_cfg_path = main_cfg_path;
        this.main_cfg_port = main_cfg_port;

        this.additional_srv_path_us = additional_srv_path_us;
        this.additional_srv_path_au = additional_srv_path_au;
        this.additional_srv_path_uk = additional_srv_path_uk;
        this.additional_srv_path_ca = additional_srv_path_ca;
        this.additional_srv_path_il = additional_srv_path_il;

        this.additional_port_path_us = additional_port_path_us;
        this.additional_port_path_au = additional_port_path_au;
        this.additional_port_path_uk = additional_port_path_uk;
        this.additional_port_path_ca = additional_port_path_ca;
        this.additional_port_path_il = additional_port_path_il;

        this.additional_cfg_path_us = additional_cfg_path_us;
        this.additional_cfg_path_au = additional_cfg_path_au;
        this.additional_cfg_path_uk = additional_cfg_path_uk;
        this.additional_cfg_path_ca = additional_cfg_path_ca;
        this.additional_cfg_path_il = additional_cfg_path_il;

        this.s_key = s_key;
        this.t_encrypt = t_encrypt;

        this.update_app_channel_beta = update_app_channel_beta;
        this.update_app_channel_stable = update_app_channel_stable;
        this.update_app_channel_alpha = update_app_channel_alpha;

        this.update_app_timeout = update_app_timeout;
        this.update_config_timeout = update_config_timeout;
        this.captive_check_timeout = captive_check_timeout;

        this.privacy_policy = privacy_policy;
        this.billing_policy = billing_policy;

        this.credentials_endpoints = credentials_endpoints;
        this.update_app_endpoint = update_app_endpoint;

        this.update_policy_config_timeout = update_policy_config_timeout;
        this.update_app_reporting_timeout = update_app_reporting_timeout;

    }
}
