package app.backoffice;

// Maps each work state's ordinal to the case number used when switching over it
public final class WorkStateMapping {
    /**
     * Sized to every value. Entries not set below stay 0.
     */
    public static final int[] states = new int[androidx.work.WorkInfo.State.values().length];

    static {
        states[androidx.work.WorkInfo.State.RUNNING.ordinal()] = 1;
        states[androidx.work.WorkInfo.State.SUCCEEDED.ordinal()] = 2;
        states[androidx.work.WorkInfo.State.FAILED.ordinal()] = 3;
    }
}
