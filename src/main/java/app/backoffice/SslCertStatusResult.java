/*
 * Immutable value holding one boolean status. Two instances are equal when their status matches,
 * hashCode is 1 for true and 0 for false, and toString prints it under the name
 * ReturnSSLCertStatus.
 */
package app.backoffice;

public final class SslCertStatusResult {
    public final boolean status;

    public SslCertStatusResult(boolean status) {
        this.status = status;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SslCertStatusResult) {
                SslCertStatusResult returnSSLCertStatus = (SslCertStatusResult) obj;
                if (this.status == returnSSLCertStatus.status) {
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
        return "ReturnSSLCertStatus(status=" + this.status + ")";
    }
}
