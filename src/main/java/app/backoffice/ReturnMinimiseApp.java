/*
 * Immutable value carrying one boolean status, with equality, hash and text form all based on that
 * flag.
 */
package app.backoffice;

public final class ReturnMinimiseApp {

    public final boolean status;

    public ReturnMinimiseApp(boolean status) {
        this.status = status;
    }

    /**
     * The labelled block yields false for null, for another type or for a different status.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean equal;
            check: {
                if (other instanceof ReturnMinimiseApp) {
                    ReturnMinimiseApp that = (ReturnMinimiseApp) other;
                    if (this.status == that.status) {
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
     * true hashes to 1 and false to 0, which matches equals.
     */
    public int hashCode() {
        return this.status ? 1 : 0;
    }

    public String toString() {
        return "ReturnMinimiseApp(status=" + this.status + ")";
    }
}
