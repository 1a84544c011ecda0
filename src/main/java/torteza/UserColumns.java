/*
 * Holds the SQL that adds an integer last_seen column, defaulting to 0, to user.
 */
package torteza;

import android.provider.BaseColumns;

public final class UserColumns implements BaseColumns {
    public static final String ADD_LAST_SEEN_COLUMN = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "user", "last_seen", " INTEGER", "0");
}
