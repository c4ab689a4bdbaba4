// Stand-in for the Samsung Knox SDK class MultiUserManager, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.multiuser;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

public class MultiUserManager {

    // Nothing is restricted until the app sets it.
    private boolean multipleUsersAllowed = true;

    public MultiUserManager() {
    }

    public boolean multipleUsersAllowed() {
        KnoxEnterpriseLicenseManager.enforceActive();
        return multipleUsersAllowed;
    }

    public boolean allowMultipleUsers(boolean allow) {
        KnoxEnterpriseLicenseManager.enforceActive();
        multipleUsersAllowed = allow;
        return true;
    }
}
