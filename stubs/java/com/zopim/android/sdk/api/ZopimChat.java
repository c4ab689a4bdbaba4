package com.zopim.android.sdk.api;

/**
 * Stand-in for the Zopim (Zendesk) chat SDK, which no registry here serves. There is no chat
 * service to reach: init accepts the account key and connects to nothing.
 */
public final class ZopimChat {

    public static void init(String accountKey) {
    }
}
