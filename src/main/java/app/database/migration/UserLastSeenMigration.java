/*
 * Adds an integer last_seen column to the user table, defaulting to 0 for existing rows. SQLite
 * refuses a duplicate ADD COLUMN, so a second run throws.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class UserLastSeenMigration implements DatabaseMigration {
    @Override // app.database.migration.DatabaseMigration
    public final void migrate(SQLiteDatabase database) {
        String sql = "ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0";
        if (!(database instanceof SQLiteDatabase)) {
            database.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(database, sql);
        }
    }
}
