/*
 * Single-method contract for applying one schema change to a database.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

@FunctionalInterface
public interface DatabaseMigration {
    void migrate(SQLiteDatabase database);
}
