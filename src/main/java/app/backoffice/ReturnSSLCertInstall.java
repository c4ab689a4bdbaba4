/*
 * Immutable event payload with one boolean result; SslCertInstaller posts it on the EventBus to
 * report a certificate install outcome.
 */
package app.backoffice;

public final class ReturnSSLCertInstall {
    public final boolean result;

    public ReturnSSLCertInstall(boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return this.result;
    }

    /**
     * Matches only another ReturnSSLCertInstall with the same result flag; null or other types
     * give false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean equal;
            check: {
                if (other instanceof ReturnSSLCertInstall) {
                    ReturnSSLCertInstall that = (ReturnSSLCertInstall) other;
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
     * true hashes to 1 and false to 0.
     */
    public int hashCode() {
        return this.result ? 1 : 0;
    }

    public String toString() {
        return "ReturnSSLCertInstall(result=" + this.result + ")";
    }
}
