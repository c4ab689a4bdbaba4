// Stand-in for the Samsung Knox SDK class ProxyProperties, written from this app's call sites.
// It is not Samsung's code.
package com.samsung.android.knox.net;

import java.util.List;

public class ProxyProperties {

    String hostname;
    int portNumber;
    List<String> exclusionList;

    public ProxyProperties() {
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public List<String> getExclusionList() {
        return exclusionList;
    }

    public void setExclusionList(List<String> exclusionList) {
        this.exclusionList = exclusionList;
    }
}
