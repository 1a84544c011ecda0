/*
 * Holds the SQL that adds an integer shown_at column, defaulting to 0, to announcement_table.
 */
package torteza;

import android.provider.BaseColumns;

public final class AnnouncementColumns implements BaseColumns {
    public static final String ADD_SHOWN_AT_COLUMN = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "announcement_table", "shown_at", " INTEGER", "0");
}
