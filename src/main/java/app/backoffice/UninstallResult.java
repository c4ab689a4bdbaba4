/*
 * Mutable holder of one boolean result, false until set, with value equality on it; hashCode gives
 * 1 for true and 0 for false, and toString prints it under the name ReturnUninstallResult.
 */
package app.backoffice;

public final class UninstallResult {
    public boolean result;

    public final boolean getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UninstallResult) {
                UninstallResult returnUninstallResult = (UninstallResult) obj;
                if (this.result == returnUninstallResult.result) {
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
        return "ReturnUninstallResult(result=" + this.result + ")";
    }
}
