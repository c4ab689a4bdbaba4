/*
 * Immutable value holding one boolean status. Two instances are equal when their status matches,
 * hashCode is 1 for true and 0 for false, and toString prints it under the name
 * ReturnSendLogsStatus.
 */
package app.backoffice;

public final class SendLogsStatusResult {
    public final boolean status;

    public SendLogsStatusResult(boolean status) {
        this.status = status;
    }

    public final boolean getStatus() {
        return this.status;
    }

    /**
     * The same instance gives true at once; null or any other type gives false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SendLogsStatusResult) {
                SendLogsStatusResult returnSendLogsStatus = (SendLogsStatusResult) obj;
                if (this.status == returnSendLogsStatus.status) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.status ? 1 : 0;
    }

    public String toString() {
        return "ReturnSendLogsStatus(status=" + this.status + ")";
    }
}
