package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

/**
 * Stand-in for the Zopim (Zendesk) chat SDK, which no registry here serves. There is no chat
 * service to reach: init accepts the account key and connects to nothing; the visitor's details
 * are kept for the chat screen.
 */
public final class ZopimChat {
    private static VisitorInfo visitorInfo;

    public static void init(String accountKey) {
    }

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }
}
