/*
 * Immutable value pairing a required task string with an optional File, compared and hashed on
 * both fields.
 */
package app.backoffice;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ReturnNextTask {
    public final String task;
    public final File path;

    /**
     * task must be non-null or the check throws; path may be null.
     */
    public ReturnNextTask(String task, File path) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.task = task;
        this.path = path;
    }

    public final File getPath() {
        return this.path;
    }

    public final String getTask() {
        return this.task;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean equal;
            check: {
                if (other instanceof ReturnNextTask) {
                    ReturnNextTask that = (ReturnNextTask) other;
                    // areEqual is null-safe, so two instances with equal tasks and null paths are
                    // equal.
                    if (Intrinsics.areEqual(this.task, that.task) && Intrinsics.areEqual(this.path, that.path)) {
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
     * Combines the two as 31 * task hash + path hash, with a null path adding 0; for task "a"
     * (hash 97) and a null path the result is 3007.
     */
    public int hashCode() {
        String task = this.task;
        int pathHash = 0;
        int result = (task != null ? task.hashCode() : 0) * 31;
        File path = this.path;
        if (path != null) {
            pathHash = path.hashCode();
        }

        return result + pathHash;
    }

    public String toString() {
        return "ReturnNextTask(task=" + this.task + ", path=" + this.path + ")";
    }
}
