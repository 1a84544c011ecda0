/*
 * Holds the day-challenges screen's navigation arguments in a map keyed by argument name. The map
 * is filled from a Bundle by fromBundle and read back through getPreviousScreenName. Equality,
 * hash and string form are all derived from the single "previous_screen_name" entry, so two
 * instances built from bundles with the same value compare equal.
 */
package app.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class DayChallengesFragmentArgs implements NavArgs {

    /**
     * Only fromBundle fills this map, and always with exactly the "previous_screen_name" key; its
     * value can still be null if the bundle stored null under that key.
     */
    public final HashMap arguments = new HashMap();

    public static DayChallengesFragmentArgs fromBundle(Bundle bundle) {
        DayChallengesFragmentArgs dayChallengesFragmentArgs = new DayChallengesFragmentArgs();
        // Sets the class loader before any read so the bundle unparcels its values with this
        // class's loader.
        bundle.setClassLoader(DayChallengesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("previous_screen_name")) {
            String string = bundle.getString("previous_screen_name");
            dayChallengesFragmentArgs.arguments.put("previous_screen_name", string);
            return dayChallengesFragmentArgs;
        }
        // Reached only when the key is absent; a key that is present with a null value passes and
        // yields a null screen name.
        throw new IllegalArgumentException("Required argument \"previous_screen_name\" is missing and does not have an android:defaultValue");
    }

    public final String getPreviousScreenName() {
        return (String) this.arguments.get("previous_screen_name");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DayChallengesFragmentArgs.class == obj.getClass()) {
            DayChallengesFragmentArgs dayChallengesFragmentArgs = (DayChallengesFragmentArgs) obj;
            if (this.arguments.containsKey("previous_screen_name") != dayChallengesFragmentArgs.arguments.containsKey("previous_screen_name")) {
                return false;
            }
            return getPreviousScreenName() == null ? dayChallengesFragmentArgs.getPreviousScreenName() == null : getPreviousScreenName().equals(dayChallengesFragmentArgs.getPreviousScreenName());
        }
        return false;
    }

    public final int hashCode() {
        // A null name hashes to 31; otherwise the result is 31 plus the string's hash, with int
        // overflow wrapping.
        return 31 + (getPreviousScreenName() != null ? getPreviousScreenName().hashCode() : 0);
    }

    public final String toString() {
        return "DayChallengesFragmentArgs{previousScreenName=" + getPreviousScreenName() + "}";
    }
}
