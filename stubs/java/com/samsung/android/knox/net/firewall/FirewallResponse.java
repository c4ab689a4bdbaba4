// Stand-in for the Samsung Knox SDK class FirewallResponse, written from this app's call
// sites. It is not Samsung's code.
package com.samsung.android.knox.net.firewall;

public class FirewallResponse {

    public enum Result { SUCCESS, FAILED }

    private final Result result;
    private final int errorCode;
    private final String message;

    FirewallResponse(Result result, int errorCode, String message) {
        this.result = result;
        this.errorCode = errorCode;
        this.message = message;
    }

    public Result getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
