// Stand-in for the Samsung Knox SDK class MultiUserManager, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.multiuser;

public class MultiUserManager {

    // Nothing is restricted until the app sets it.
    private boolean multipleUsersAllowed = true;

    public MultiUserManager() {
    }

    public boolean multipleUsersAllowed() {
        return multipleUsersAllowed;
    }

    public boolean allowMultipleUsers(boolean allow) {
        multipleUsersAllowed = allow;
        return true;
    }
}
