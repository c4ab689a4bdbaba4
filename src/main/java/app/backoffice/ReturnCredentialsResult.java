/*
 * Immutable value holding one boolean result, compared by that value.
 */
package app.backoffice;

public final class ReturnCredentialsResult {
    public final boolean result;

    public ReturnCredentialsResult(boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return this.result;
    }

    /**
     * Two instances are equal exactly when both hold the same result; null or any other type gives
     * false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReturnCredentialsResult) {
                ReturnCredentialsResult that = (ReturnCredentialsResult)other;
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
     * True hashes to 1 and false to 0, consistent with equals.
     */
    public int hashCode() {
        return this.result ? 1 : 0;
    }

    public String toString() {
        return "ReturnCredentialsResult(result=" + this.result + ")";
    }
}
