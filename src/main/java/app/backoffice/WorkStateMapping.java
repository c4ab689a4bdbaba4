package app.backoffice;

// Maps each work state's ordinal to the case number used when switching over it
public final class WorkStateMapping {
    /**
     * Sized to every value. Entries not set below stay 0.
     */
    public static final int[] states = new int[d.e0.v.a.values().length];

    static {
        states[d.e0.v.a.RUNNING.ordinal()] = 1;
        states[d.e0.v.a.SUCCEEDED.ordinal()] = 2;
        states[d.e0.v.a.FAILED.ordinal()] = 3;
    }
}
