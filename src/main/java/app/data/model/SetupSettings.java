/*
 * Record of setup progress values, each a nullable Integer or Boolean, plus an id, with value
 * equality over the seven constructor fields. id is not a constructor argument, starts at 0 and is
 * left out of equals, hashCode and toString. Some fields have setters, while init_login, location
 * and setup_complete can be changed only through their public fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class SetupSettings {
    /**
     * Defaults to 0 until setId is called; changing it never changes equality or the hash.
     */
    public int id;

    public Integer init_login;

    public Boolean privacy_policy;

    public Boolean device_admin;

    public Boolean internal_api;

    public Integer location;

    public Boolean setup_complete;

    public Boolean extra_perm_calls;

    /**
     * Takes every field except id and stores each value as given, with no null checks.
     */
    public SetupSettings(
            Integer init_login, Boolean privacy_policy, Boolean device_admin, Boolean internal_api, Integer location,
            Boolean setup_complete, Boolean extra_perm_calls
            ) {
        this.init_login = init_login;
        this.privacy_policy = privacy_policy;
        this.device_admin = device_admin;
        this.internal_api = internal_api;
        this.location = location;
        this.setup_complete = setup_complete;
        this.extra_perm_calls = extra_perm_calls;
    }

    /**
     * The getters return the boxed value as stored, so callers must handle null before unboxing.
     */
    public final Boolean getDeviceAdmin() {
        return this.device_admin;
    }

    public final Boolean getExtraPermCalls() {
        return this.extra_perm_calls;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getInitLogin() {
        return this.init_login;
    }

    public final Boolean getInternalApi() {
        return this.internal_api;
    }

    public final Integer getLocation() {
        return this.location;
    }

    public final Boolean getPrivacyPolicy() {
        return this.privacy_policy;
    }

    public final Boolean getSetupComplete() {
        return this.setup_complete;
    }

    public final void setDeviceAdmin(Boolean deviceAdmin) {
        this.device_admin = deviceAdmin;
    }

    public final void setExtraPermCalls(Boolean extraPermCalls) {
        this.extra_perm_calls = extraPermCalls;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInternalApi(Boolean internalApi) {
        this.internal_api = internalApi;
    }

    public final void setPrivacyPolicy(Boolean privacyPolicy) {
        this.privacy_policy = privacyPolicy;
    }

    /**
     * Prints the seven constructor fields but not id.
     */
    public String toString() {
        return "SetupSettings(init_login=" + init_login + ", privacy_policy=" + privacy_policy + ", device_admin=" + device_admin + ", internal_api=" + internal_api + ", location=" + location + ", setup_complete=" + setup_complete + ", extra_perm_calls=" + extra_perm_calls + ")";
    }

    /**
     * Hashes each field separately, with null as 0, then combines them in one expression that
     * equals the usual 31-multiplier fold in field order.
     */
    @Override
    public int hashCode() {
        Integer intValue = this.init_login;
        // Starts at 0 so the last field needs no else branch, unlike the fields above.
        int extraPermCallsHash = 0;
        int initLoginHash;
        if (intValue != null) {
            initLoginHash = intValue.hashCode();
        } else {
            initLoginHash = 0;
        }

        Boolean boolValue = this.privacy_policy;
        int privacyPolicyHash;
        if (boolValue != null) {
            privacyPolicyHash = boolValue.hashCode();
        } else {
            privacyPolicyHash = 0;
        }

        boolValue = this.device_admin;
        int deviceAdminHash;
        if (boolValue != null) {
            deviceAdminHash = boolValue.hashCode();
        } else {
            deviceAdminHash = 0;
        }

        boolValue = this.internal_api;
        int internalApiHash;
        if (boolValue != null) {
            internalApiHash = boolValue.hashCode();
        } else {
            internalApiHash = 0;
        }

        intValue = this.location;
        int locationHash;
        if (intValue != null) {
            locationHash = intValue.hashCode();
        } else {
            locationHash = 0;
        }

        boolValue = this.setup_complete;
        int setupCompleteHash;
        if (boolValue != null) {
            setupCompleteHash = boolValue.hashCode();
        } else {
            setupCompleteHash = 0;
        }

        boolValue = this.extra_perm_calls;
        if (boolValue != null) {
            extraPermCallsHash = boolValue.hashCode();
        }

        // Overflow wraps silently. Example: init_login = 1 with every other field null gives 1 *
        // 31^6 = 887503681; adding extra_perm_calls = true makes the result 887503681 + 1231 =
        // 887504912.
        return ((((((initLoginHash * 31 + privacyPolicyHash) * 31 + deviceAdminHash) * 31 + internalApiHash) * 31 + locationHash) * 31 + setupCompleteHash) * 31) + extraPermCallsHash;
    }

    /**
     * The same reference is equal outright; otherwise all seven constructor fields must match
     * under null-safe areEqual, where two nulls match and null differs from false or 0.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SetupSettings) {
                SetupSettings that = (SetupSettings) other;
                if (Intrinsics.areEqual(this.init_login, that.init_login) && Intrinsics.areEqual(this.privacy_policy, that.privacy_policy) && Intrinsics.areEqual(this.device_admin, that.device_admin) && Intrinsics.areEqual(this.internal_api, that.internal_api) && Intrinsics.areEqual(this.location, that.location) && Intrinsics.areEqual(this.setup_complete, that.setup_complete) && Intrinsics.areEqual(this.extra_perm_calls, that.extra_perm_calls)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
