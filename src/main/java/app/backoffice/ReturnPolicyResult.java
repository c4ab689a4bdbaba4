/*
 * Immutable wrapper around a single int result, which it is compared, hashed and printed by.
 */
package app.backoffice;

public final class ReturnPolicyResult {
    public final int result;

    public ReturnPolicyResult(int result) {
        this.result = result;
    }

    public final int getResult() {
        return this.result;
    }

    /**
     * Equal when the other object is a ReturnPolicyResult holding the same int; anything else,
     * including null, gives false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean equal;
            check: {
                if (other instanceof ReturnPolicyResult) {
                    ReturnPolicyResult that = (ReturnPolicyResult) other;
                    if (this.result == that.result) {
                        equal = true;
                        break check;
                    }
                }

                equal = false;
            }

            return equal;
        }
    }

    /**
     * The int is its own hash, so a result of 7 hashes to 7 and equal values always collide.
     */
    public int hashCode() {
        return this.result;
    }

    public String toString() {
        return "ReturnPolicyResult(result=" + this.result + ")";
    }
}
