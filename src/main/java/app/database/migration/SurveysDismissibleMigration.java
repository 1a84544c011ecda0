/*
 * Adds an isDismissible column to surveys_table. SQLite has no separate boolean storage, so the
 * declared BOOLEAN gets numeric affinity and every existing row reads 1. Running it twice throws,
 * since the column then already exists.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class SurveysDismissibleMigration implements DatabaseMigration {
    @Override // app.database.migration.DatabaseMigration
    public final void migrate(SQLiteDatabase database) {
        String sql = "ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1";
        if (!(database instanceof SQLiteDatabase)) {
            database.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(database, sql);
        }
    }
}
