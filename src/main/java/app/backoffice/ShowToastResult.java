/*
 * Immutable value holding a non-null text, checked in the constructor. Equality compares the text
 * by value, hashCode is the text's own hash, and toString prints it under the name
 * ReturnShowToastResult.
 */
package app.backoffice;

import kotlin.jvm.internal.Intrinsics;

public final class ShowToastResult {
    public final String text;

    public ShowToastResult(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Null or any other type gives false; the same instance gives true without comparing.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowToastResult) {
                ShowToastResult returnShowToastResult = (ShowToastResult) obj;
                if (Intrinsics.areEqual(this.text, returnShowToastResult.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String value = this.text;
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ReturnShowToastResult(text=" + this.text + ")";
    }
}
