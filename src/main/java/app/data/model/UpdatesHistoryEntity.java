/*
 * Record of one update entry with a type, a time string, an optional reason and a success flag,
 * plus an id that equality ignores. The constructor rejects a null type or time. The fields are
 * public and not final, though, so later writes can still make them null, and hashCode handles
 * that case.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatesHistoryEntity {
    public String updatetype;
    public String updatetime;
    public String updatereason;
    /**
     * A primitive boolean, so it cannot be null and is compared with ==.
     */
    public boolean updatestatus;
    public int id;

    public UpdatesHistoryEntity(String updatetype, String updatetime, String updatereason, boolean updatestatus) {
        Intrinsics.checkNotNullParameter(updatetype, "updatetype");
        Intrinsics.checkNotNullParameter(updatetime, "updatetime");
        this.updatetype = updatetype;
        this.updatetime = updatetime;
        this.updatereason = updatereason;
        this.updatestatus = updatestatus;
    }

    public final int getId() {
        return this.id;
    }

    public final String getUpdatereason() {
        return this.updatereason;
    }

    public final boolean isUpdatestatus() {
        return this.updatestatus;
    }

    public final String getUpdatetime() {
        return this.updatetime;
    }

    public final String getUpdatetype() {
        return this.updatetype;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdatesHistoryEntity) {
                UpdatesHistoryEntity that = (UpdatesHistoryEntity) other;
                if (Intrinsics.areEqual(this.updatetype, that.updatetype) && Intrinsics.areEqual(this.updatetime, that.updatetime) && Intrinsics.areEqual(this.updatereason, that.updatereason) && this.updatestatus == that.updatestatus) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the three strings with the 31 multiplier, with nulls as 0; the flag then adds 1 for
     * true and 0 for false, not the 1231 and 1237 of Boolean.hashCode. Example: type, time and
     * reason all null with status true gives 1.
     */
    @Override
    public int hashCode() {
        String value = this.updatetype;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.updatetime;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.updatereason;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        return result + (this.updatestatus ? 1 : 0);
    }

    public String toString() {
        return "UpdatesHistoryEntity(updatetype=" + this.updatetype + ", updatetime=" + this.updatetime + ", updatereason=" + this.updatereason + ", updatestatus=" + this.updatestatus + ")";
    }
}
