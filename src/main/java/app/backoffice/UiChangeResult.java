/*
 * Immutable triple of an error flag, a non-null reason text and an integer status, compared field
 * by field. hashCode combines them with the usual 31 multiplier, and toString prints them under
 * the name ReturnUIChange as err, reason and status.
 */
package app.backoffice;

import kotlin.jvm.internal.Intrinsics;

public final class UiChangeResult {
    public final boolean error;
    public final String reason;
    public final int status;

    public UiChangeResult(boolean err, String reason, int status) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.error = err;
        this.reason = reason;
        this.status = status;
    }

    public final boolean getError() {
        return this.error;
    }

    public final String getReason() {
        return this.reason;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * All three fields must match, with reason compared by value; null or another type gives
     * false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UiChangeResult) {
                UiChangeResult returnUIChange = (UiChangeResult) obj;
                if (this.error == returnUIChange.error && Intrinsics.areEqual(this.reason, returnUIChange.reason) && this.status == returnUIChange.status) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: error true, reason "" and status 2 give ((1 * 31 + 0) * 31) + 2 = 963, since the
     * empty string hashes to 0.
     */
    public int hashCode() {
        boolean value = this.error;
        int hash = value ? 1 : 0;
        int hashTimes31 = hash * 31;
        String text = this.reason;
        return ((hashTimes31 + (text != null ? text.hashCode() : 0)) * 31) + this.status;
    }

    public String toString() {
        return "ReturnUIChange(err=" + this.error + ", reason=" + this.reason + ", status=" + this.status + ")";
    }
}
