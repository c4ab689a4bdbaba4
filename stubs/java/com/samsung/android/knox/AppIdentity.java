// Stand-in for the Samsung Knox SDK class AppIdentity, written from this app's call sites.
// It is not Samsung's code.
package com.samsung.android.knox;

public class AppIdentity {

    private final String packageName;
    private final String signature;

    public AppIdentity(String packageName, String signature) {
        this.packageName = packageName;
        this.signature = signature;
    }
}
