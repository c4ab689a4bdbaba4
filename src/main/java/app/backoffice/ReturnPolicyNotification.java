/*
 * Immutable value carrying one boolean result; equality, hash and text form all depend on that
 * flag alone.
 */
package app.backoffice;

public final class ReturnPolicyNotification {

    public final boolean result;

    public ReturnPolicyNotification(boolean result) {
        this.result = result;
    }

    /**
     * Equal only to another ReturnPolicyNotification with the same result; null or other types
     * fall through to false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean equal;
            check: {
                if (other instanceof ReturnPolicyNotification) {
                    ReturnPolicyNotification that = (ReturnPolicyNotification) other;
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
     * Maps true to 1 and false to 0, so equal objects hash alike.
     */
    public int hashCode() {
        return this.result ? 1 : 0;
    }

    public String toString() {
        return "ReturnPolicyNotification(result=" + this.result + ")";
    }
}
