// Stand-in for the LG MDM class LGMDMAppDetails, written from this app's call sites. It is not
// LG's code.
package com.lge.mdm.config;

public class LGMDMAppDetails {

    // Nothing is restricted until set; the app never sets it.
    private boolean canClearData = true;

    public LGMDMAppDetails() {
    }

    public boolean canClearData() {
        return canClearData;
    }
}
