/*
 * Immutable value carrying a single boolean result, compared by that value.
 */
package app.backoffice;

public final class ReturnLogsResult {
    public final boolean result;

    public ReturnLogsResult(boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return this.result;
    }

    /**
     * Equal when the other object is a ReturnLogsResult with the same result; null or other types
     * give false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReturnLogsResult) {
                ReturnLogsResult that = (ReturnLogsResult)other;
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
     * Hashes true to 1 and false to 0.
     */
    public int hashCode() {
        return this.result ? 1 : 0;
    }

    public String toString() {
        return "ReturnLogsResult(result=" + this.result + ")";
    }
}
