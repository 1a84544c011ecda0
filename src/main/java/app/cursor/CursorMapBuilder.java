/*
 * Row handler that fills a caller-supplied map from a cursor, grouping each row's two string
 * columns into a set keyed by the row's long id.
 */
package app.cursor;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import logging.DatabaseLog;
import queries.CursorQueries;

public final class CursorMapBuilder implements QueryHost.QueryRowHandler, CursorQueries.RowMapper {
    public final Object map;

    @Override
    public final Object apply(Object obj) {
        // The map must hold Long keys and sets of QueryRow; it is filled in place, and apply
        // returns null.
        Map<Long, Set<CursorQueries.QueryRow>> rows = (Map) map;
        Cursor cursor = (Cursor) obj;
        DatabaseLog log = CursorQueries.log;
        // Reads from the cursor's current position to the end; rows (7,a,b), (7,c,d), (9,e,f) give
        // 7 → {(a,b), (c,d)} and 9 → {(e,f)}.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String columnValue = cursor.getString(1);
            String columnValue2 = cursor.getString(2);
            Set<CursorQueries.QueryRow> rowSet = rows.get(id);
            if (rowSet == null) {
                rowSet = new HashSet<>();
                rows.put(id, rowSet);
            }
            rowSet.add(new CursorQueries.QueryRow(columnValue, columnValue2));
        }
        return null;
    }

    public CursorMapBuilder(Object map) {
        this.map = map;
    }
}
