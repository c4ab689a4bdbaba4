/*
 * Immutable value carrying a single boolean result, compared by that value alone.
 */
package app.backoffice;

public final class ReturnHideCredentialsResult {
    public final boolean result;

    public ReturnHideCredentialsResult(boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return this.result;
    }

    /**
     * Equal only to another ReturnHideCredentialsResult with the same result; null or other types
     * give false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReturnHideCredentialsResult) {
                ReturnHideCredentialsResult that = (ReturnHideCredentialsResult)other;
                if (this.result == that.result) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Hashes true to 1 and false to 0, consistent with equals.
     */
    public int hashCode() {
        return this.result ? 1 : 0;
    }

    public String toString() {
        return "ReturnHideCredentialsResult(result=" + this.result + ")";
    }
}
