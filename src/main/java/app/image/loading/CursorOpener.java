/*
 * Single-method abstraction that opens a database cursor for a given content URI.
 */
package app.image.loading;

import android.database.Cursor;
import android.net.Uri;

public interface CursorOpener {
    Cursor openCursor(Uri uri);
}
