// Stand-in for the Samsung Knox SDK class LockscreenOverlay, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.lockscreen;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

public class LockscreenOverlay {

    private String wallpaperPath;

    public LockscreenOverlay() {
    }

    /** Read-back for a run: the overlay's wallpaper path, null until one is set. */
    public String getWallpaper() {
        return wallpaperPath;
    }

    // Returns 0 once the path is kept.
    public int setWallpaper(String path) {
        KnoxEnterpriseLicenseManager.enforceActive();
        wallpaperPath = path;
        return 0;
    }
}
