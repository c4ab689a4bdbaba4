/*
 * Mutable holder of one boolean, read through getPresent, with value equality on that boolean. The
 * field is false until set; hashCode returns 1 for true and 0 for false, and toString prints it as
 * ReturnSSLCertPresent.
 */
package app.backoffice;

public final class SslCertPresentResult {
    public boolean result;

    public final boolean getPresent() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SslCertPresentResult) {
                SslCertPresentResult returnSSLCertPresentResult = (SslCertPresentResult) obj;
                if (this.result == returnSSLCertPresentResult.result) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean value = this.result;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public String toString() {
        return "ReturnSSLCertPresent(result=" + this.result + ")";
    }
}
