/*
 * Supplies the fixed set of selectable locations, each paired with the drawable resource id of its
 * flag.
 */
package app.support.info;

import com.pelmerio.mdm.mkadosh.R;

import app.data.model.Locations;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Location entries with their flag drawables
 */
public final class FlagList {

    /**
     * Must be declared before locations. Static fields initialize in textual order, and locations
     * calls Companion.getFlags, so a later Companion would still be null then.
     */
    public static final Companion Companion = new Companion(null);
    /** The same entries, under the name the location screens read. */
    public static final ArrayList<Locations> locations = Companion.getFlags();
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new mutable list of five entries on each call. The static locations field keeps
         * one such list shared by all readers, so changes to it are seen everywhere.
         */
        public final ArrayList<Locations> getFlags() {
            ArrayList<Locations> locations = new ArrayList<>();
            locations.add(new Locations("United States", Integer.valueOf(R.drawable.ic_states_flag)));
            locations.add(new Locations("Canada", Integer.valueOf(R.drawable.ic_canada_flag)));
            locations.add(new Locations("Europe", Integer.valueOf(R.drawable.ic_europe_flag)));
            locations.add(new Locations("Israel", Integer.valueOf(R.drawable.ic_israel_flag)));
            locations.add(new Locations("Australia", Integer.valueOf(R.drawable.ic_australia_flag)));

            return locations;
        }
    }
}
