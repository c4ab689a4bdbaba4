/*
 * Immutable value pairing a boolean result with an int type, compared field by field.
 */
package app.backoffice;

public final class ReturnKnoxActivationResult {
    public final boolean result;
    public final int type;

    public ReturnKnoxActivationResult(boolean result, int type) {
        this.result = result;
        this.type = type;
    }

    public final boolean getResult() {
        return this.result;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Equal only when both result and type match; null or another class gives false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReturnKnoxActivationResult) {
                ReturnKnoxActivationResult that = (ReturnKnoxActivationResult)other;
                if (this.result == that.result && this.type == that.type) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the two fields as result bit times 31 plus type; for example true with type 2 gives
     * 31 + 2 = 33.
     */
    public int hashCode() {
        int hash = this.result ? 1 : 0;
        return ((hash) * 31 + this.type);
    }

    public String toString() {
        return "ReturnKnoxActivationResult(result=" + this.result + ", type=" + this.type + ")";
    }
}
