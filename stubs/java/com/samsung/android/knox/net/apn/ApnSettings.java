// Stand-in for the Samsung Knox SDK class ApnSettings, written from this app's call sites.
// It is not Samsung's code.
package com.samsung.android.knox.net.apn;

public class ApnSettings {

    long id;
    String name;
    String apn;
    String mcc;
    String mnc;
    String user;
    String server;
    String proxy;
    int port;
    String mmsProxy;
    String mmsc;
    String type;
    int authType;
    String protocol;
    String roamingProtocol;

    /**
     * Package-private in this stub, as are the fields, so only code in this package can make or
     * fill one; the Knox class has a public constructor and public setters for its fields.
     */
    ApnSettings() {
    }

    ApnSettings(ApnSettings source) {
        id = source.id;
        name = source.name;
        apn = source.apn;
        mcc = source.mcc;
        mnc = source.mnc;
        user = source.user;
        server = source.server;
        proxy = source.proxy;
        port = source.port;
        mmsProxy = source.mmsProxy;
        mmsc = source.mmsc;
        type = source.type;
        authType = source.authType;
        protocol = source.protocol;
        roamingProtocol = source.roamingProtocol;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getApn() {
        return apn;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getUser() {
        return user;
    }

    public String getServer() {
        return server;
    }

    public String getProxy() {
        return proxy;
    }

    public int getPort() {
        return port;
    }

    public String getMmsProxy() {
        return mmsProxy;
    }

    public String getMmsc() {
        return mmsc;
    }

    public String getType() {
        return type;
    }

    public int getAuthType() {
        return authType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getRoamingProtocol() {
        return roamingProtocol;
    }

    public void setRoamingProtocol(String roamingProtocol) {
        this.roamingProtocol = roamingProtocol;
    }
}
