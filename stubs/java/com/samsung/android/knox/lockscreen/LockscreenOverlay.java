// Stand-in for the Samsung Knox SDK class LockscreenOverlay, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.lockscreen;

public class LockscreenOverlay {

    private String wallpaperPath;

    public LockscreenOverlay() {
    }

    // Returns 0 once the path is kept.
    public int setWallpaper(String path) {
        wallpaperPath = path;
        return 0;
    }
}
