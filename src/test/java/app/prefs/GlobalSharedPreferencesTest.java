/*
 * Checks that the shared GlobalSharedPreferences instance starts without the key and reads back a
 * string, a boolean and an int it stored.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalSharedPreferencesTest {

    @Test
    public void storedValuesReadBack() {
        GlobalSharedPreferences prefs = GlobalSharedPreferences.instance;
        assertFalse(prefs.contains("region"));

        prefs.putString("region", "Canada");
        // putBoolean returns the preferences, so puts can be chained.
        prefs.putBoolean("registered", true).putInt("count", 3);

        assertEquals("Canada", prefs.getString("region", ""));
        assertTrue(prefs.getBoolean("registered", false));
        assertEquals(3, prefs.getInt("count", 0));
        // A key never stored yields the given default.
        assertEquals(7, prefs.getInt("missing", 7));
    }
}
