/*
 * Adds an integer type column to user_attributes_table, and SQLite fills it with 0 for every
 * existing row. A second run throws, since SQLite refuses to add a column that already exists.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class UserAttributesTypeMigration implements DatabaseMigration {
    @Override // app.database.migration.DatabaseMigration
    public final void migrate(SQLiteDatabase database) {
        String sql = "ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0";
        if (!(database instanceof SQLiteDatabase)) {
            database.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(database, sql);
        }
    }
}
