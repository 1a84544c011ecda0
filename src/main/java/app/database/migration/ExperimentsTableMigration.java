/*
 * Creates experiments_table with an auto-incrementing integer key and one text column, sending the
 * statement through SQLiteInstrumentation for any non-null database.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class ExperimentsTableMigration implements DatabaseMigration {
    @Override // app.database.migration.DatabaseMigration
    public final void migrate(SQLiteDatabase database) {
        // IF NOT EXISTS makes a rerun leave an existing table and its rows untouched.
        String sql = "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)";
        if (!(database instanceof SQLiteDatabase)) {
            database.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(database, sql);
        }
    }
}
