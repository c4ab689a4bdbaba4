/*
 * Holds a support contact as phone, email and website strings, with value-based equality, hashing
 * and a text form.
 */
package app.support.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for provider
 *
 * @property phone: String
 * @property email: String
 * @property supportWebsite: String
 */
public final class SupportContact {

    public final String phone;
    public final String email;
    public final String supportWebsite;

    /**
     * Stores the arguments as given, nulls included. equals, hashCode and toString all tolerate
     * null fields.
     */
    public SupportContact(String str, String  str2, String str3) {
        this.phone = str;
        this.email = str2;
        this.supportWebsite = str3;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getSupportWebsite() {
        return this.supportWebsite;
    }

    /**
     * Each set bit in i2 replaces the matching argument with an empty string: bit 1 for phone, 2
     * for email, 4 for website. For example, i2 = 5 keeps str2 as the email but sets phone and
     * website to "".
     */
    public SupportContact(String str, String str2, String  str3, int i2, DefaultConstructorMarker marker) {

        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? "" : str3);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SupportContact) {
                SupportContact provider = (SupportContact) obj;
                if (((Intrinsics.areEqual(this.phone, provider.phone) && Intrinsics.areEqual(this.email, provider.email)) && Intrinsics.areEqual(this.supportWebsite, provider.supportWebsite))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String phone = this.phone;
        int hashCode = phone != null ? phone.hashCode() : 0;
        String email = this.email;
        int hashCode2 = email != null ? email.hashCode() : 0;
        String supportWebsite = this.supportWebsite;
        return ((hashCode2 + (hashCode * 31)) * 31) + (supportWebsite != null ? supportWebsite.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "Provider(phone=" +  this.phone + ", email=" +  this.email + ", supportWebsite=" +  this.supportWebsite + ")";
    }

    /**
     * Mask 7 sets all three bits, so every field becomes an empty string rather than null.
     */
    public SupportContact() {
        this(null, null, null, 7, null);
    }
}
