/*
 * Immutable value holding one boolean result. Two instances are equal when it matches, hashCode is
 * 1 for true and 0 for false, and toString prints it under the name ReturnWifiResult.
 */
package app.backoffice;

public final class WifiResult {
    public final boolean result;

    public WifiResult(boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return this.result;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WifiResult) {
                WifiResult returnWifiResult = (WifiResult) obj;
                if (this.result == returnWifiResult.result) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.result ? 1 : 0;
    }

    public String toString() {
        return "ReturnWifiResult(result=" + this.result + ")";
    }
}
