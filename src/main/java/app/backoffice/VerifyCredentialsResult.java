/*
 * Immutable value holding one boolean, verified. Equality compares it, hashCode is 1 for true and
 * 0 for false, and toString prints it as result= inside ReturnVerifyCredentialsResult.
 */
package app.backoffice;

public final class VerifyCredentialsResult {
    public final boolean verified;

    public VerifyCredentialsResult(boolean verified) {
        this.verified = verified;
    }

    public final boolean getVerified() {
        return this.verified;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerifyCredentialsResult) {
                VerifyCredentialsResult returnVerifyCredentialsResult = (VerifyCredentialsResult) obj;
                if (this.verified == returnVerifyCredentialsResult.verified) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.verified ? 1 : 0;
    }

    public String toString() {
        return "ReturnVerifyCredentialsResult(result=" + this.verified + ")";
    }
}
