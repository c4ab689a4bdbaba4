/*
 * Immutable value holding one boolean status. Two instances are equal when their status matches,
 * hashCode is 1 for true and 0 for false, and toString prints it under the name ReturnWifiStatus.
 */
package app.backoffice;

public final class WifiStatusResult {
    public final boolean status;

    public WifiStatusResult(boolean status) {
        this.status = status;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WifiStatusResult) {
                WifiStatusResult returnWifiStatus = (WifiStatusResult) obj;
                if (this.status == returnWifiStatus.status) {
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
        return "ReturnWifiStatus(status=" + this.status + ")";
    }
}
