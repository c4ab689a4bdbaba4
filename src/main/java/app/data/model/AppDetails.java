/*
 * Holds one record of device and app identity values, key strings, management flags and a
 * device-info string, with value equality over the thirteen constructor fields. The constructor
 * fills those thirteen fields, while id is set separately through setId. id is left out of equals,
 * hashCode and toString, so two records that differ only in id compare equal and hash alike. Most
 * fields are nullable object types and all are public, so callers can read or write them directly
 * as well as through the accessors.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppDetails {
    public String androidID;
    public Long versionCode;
    public String instanceID;
    public String fireID;
    public String uKey;
    public String pKey;
    public String tKey;
    public String dKey;
    public String sKey;
    public Boolean isMdm;
    public String build_type;
    public String deviceInfo;
    public Boolean vpnAlwaysOn;

    /**
     * Not a constructor argument, so it stays 0 until setId is called; equality and hashing ignore
     * it.
     */
    public int id;

    public AppDetails(
            String androidID,
            Long versionCode,
            String instanceID,
            String fireID,
            String uKey,
            String pKey,
            String tKey,
            String dKey,
            String sKey,
            Boolean isMdm,
            String build_type,
            String deviceInfo,
            Boolean vpnAlwaysOn
    ) {
        this.androidID = androidID;
        this.versionCode = versionCode;
        this.instanceID = instanceID;
        this.fireID = fireID;
        this.uKey = uKey;
        this.pKey = pKey;
        this.tKey = tKey;
        this.dKey = dKey;
        this.sKey = sKey;
        this.isMdm = isMdm;
        this.build_type = build_type;
        this.deviceInfo = deviceInfo;
        this.vpnAlwaysOn = vpnAlwaysOn;
    }

    public final void setVpnAlwaysOn(Boolean vpnAlwaysOn) {
        this.vpnAlwaysOn = vpnAlwaysOn;
    }

    public final String getAndroidID() {
        return this.androidID;
    }

    public final String getBuildType() {
        return this.build_type;
    }

    public final String getDKey() {
        return this.dKey;
    }

    public final String getDeviceInfo() {
        return this.deviceInfo;
    }

    public final String getFireID() {
        return this.fireID;
    }

    public final int getId() {
        return this.id;
    }

    public final String getInstanceID() {
        return this.instanceID;
    }

    public final String getPKey() {
        return this.pKey;
    }

    public final String getSKey() {
        return this.sKey;
    }

    public final String getTKey() {
        return this.tKey;
    }

    public final String getUKey() {
        return this.uKey;
    }

    public final Long getVersionCode() {
        return this.versionCode;
    }

    public final Boolean getVpnAlwaysOn() {
        return this.vpnAlwaysOn;
    }

    /**
     * Returns the boxed flag as stored, so it can be null; unboxing it into a boolean without a
     * null check would throw NullPointerException.
     */
    public final Boolean isMdm() {
        return this.isMdm;
    }

    /**
     * The only setter here that rejects null, through Kotlin's parameter check; the constructor
     * has no such check, so androidID can still be null on a freshly built instance.
     */
    public final void setAndroidID(String androidID) {
        Intrinsics.checkNotNullParameter(androidID, "<set-?>");
        this.androidID = androidID;
    }

    public final void setBuildType(String buildType) {
        this.build_type = buildType;
    }

    public final void setDKey(String dKey) {
        this.dKey = dKey;
    }

    public final void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final void setFireID(String fireID) {
        this.fireID = fireID;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public final void setPKey(String pKey) {
        this.pKey = pKey;
    }

    public final void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public final void setTKey(String tKey) {
        this.tKey = tKey;
    }

    public final void setUKey(String uKey) {
        this.uKey = uKey;
    }

    public final void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Prints every constructor field, including all five key strings, but not id.
     */
    public String toString() {
        return "AppDetails(androidID=" + androidID + ", versionCode=" + versionCode + ", instanceID=" + instanceID + ", fireID=" + fireID + ", uKey=" + uKey + ", pKey=" + pKey + ", tKey=" + tKey + ", dKey=" + dKey + ", sKey=" + sKey + ", isMdm=" + isMdm + ", build_type=" + build_type + ", deviceInfo=" + deviceInfo + ", vpnAlwaysOn=" + vpnAlwaysOn + ")";
    }

    /**
     * Folds the thirteen fields in declaration order with the usual 31 multiplier, counting a null
     * field as 0 and letting int overflow wrap. Example: with every field null except vpnAlwaysOn
     * = true, each step multiplies 0 by 31, so the result is Boolean.TRUE.hashCode(), 1231.
     */
    @Override
    public int hashCode() {
        String androidID = this.androidID;
        int result = (androidID != null ? androidID.hashCode() : 0) * 31;
        Long versionCode = this.versionCode;
        result = (result + (versionCode != null ? versionCode.hashCode() : 0)) * 31;
        String instanceID = this.instanceID;
        result = (result + (instanceID != null ? instanceID.hashCode() : 0)) * 31;
        String fireID = this.fireID;
        result = (result + (fireID != null ? fireID.hashCode() : 0)) * 31;
        String uKey = this.uKey;
        result = (result + (uKey != null ? uKey.hashCode() : 0)) * 31;
        String pKey = this.pKey;
        result = (result + (pKey != null ? pKey.hashCode() : 0)) * 31;
        String tKey = this.tKey;
        result = (result + (tKey != null ? tKey.hashCode() : 0)) * 31;
        String dKey = this.dKey;
        result = (result + (dKey != null ? dKey.hashCode() : 0)) * 31;
        String sKey = this.sKey;
        result = (result + (sKey != null ? sKey.hashCode() : 0)) * 31;
        Boolean isMdm = this.isMdm;
        result = (result + (isMdm != null ? isMdm.hashCode() : 0)) * 31;
        String buildType = this.build_type;
        result = (result + (buildType != null ? buildType.hashCode() : 0)) * 31;
        String deviceInfo = this.deviceInfo;
        result = (result + (deviceInfo != null ? deviceInfo.hashCode() : 0)) * 31;
        Boolean vpnAlwaysOn = this.vpnAlwaysOn;
        return result + (vpnAlwaysOn != null ? vpnAlwaysOn.hashCode() : 0);
    }

    /**
     * The same reference returns true at once; otherwise the other object must be an AppDetails
     * whose thirteen constructor fields all match under Kotlin's null-safe areEqual, where two
     * nulls count as equal. Keep this field list in step with hashCode so that equal objects keep
     * equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppDetails) {
                AppDetails that = (AppDetails) other;
                if (Intrinsics.areEqual(this.androidID, that.androidID) && Intrinsics.areEqual(this.versionCode, that.versionCode) && Intrinsics.areEqual(this.instanceID, that.instanceID) && Intrinsics.areEqual(this.fireID, that.fireID) && Intrinsics.areEqual(this.uKey, that.uKey) && Intrinsics.areEqual(this.pKey, that.pKey) && Intrinsics.areEqual(this.tKey, that.tKey) && Intrinsics.areEqual(this.dKey, that.dKey) && Intrinsics.areEqual(this.sKey, that.sKey) && Intrinsics.areEqual(this.isMdm, that.isMdm) && Intrinsics.areEqual(this.build_type, that.build_type) && Intrinsics.areEqual(this.deviceInfo, that.deviceInfo) && Intrinsics.areEqual(this.vpnAlwaysOn, that.vpnAlwaysOn)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
