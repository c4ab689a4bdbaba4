/*
 * Record of an account type number, a user name and a password, all nullable, with value equality
 * over the three fields. It has no setters, but the fields are public and not final, so they can
 * be reassigned directly.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetailsEntity {
    public Integer accountType;
    public String username;
    public String password;

    public UserDetailsEntity(Integer accountType, String username, String password) {
        this.accountType = accountType;
        this.username = username;
        this.password = password;
    }

    public final Integer getAccountType() {
        return this.accountType;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * All three fields, including the password, must match under null-safe areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserDetailsEntity) {
                UserDetailsEntity that = (UserDetailsEntity) other;
                if (Intrinsics.areEqual(this.accountType, that.accountType) && Intrinsics.areEqual(this.username, that.username) && Intrinsics.areEqual(this.password, that.password)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in order with the 31 multiplier, with nulls as 0; for example, accountType
     * 2 with both strings null gives 2 * 961 = 1922.
     */
    @Override
    public int hashCode() {
        Integer accountType = this.accountType;
        int result = (accountType != null ? accountType.hashCode() : 0) * 31;
        String text = this.username;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.password;
        return result + (text != null ? text.hashCode() : 0);
    }

    /**
     * Prints all three fields as stored.
     */
    public String toString() {
        return "UserDetailsEntity(accountType=" + this.accountType + ", username=" + this.username + ", password=" + this.password + ")";
    }
}
