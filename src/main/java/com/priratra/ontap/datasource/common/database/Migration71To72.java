/*
 * Moves the schema from 71 to 72 by adding the CoverageTask table, keyed by id alone. No existing
 * table is changed, and no post-migrate callback is run.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class Migration71To72 extends Migration {
    public Migration71To72() {
        // Registers this step for an upgrade from exactly version 71 to version 72.
        super(71, 72);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Statements on a framework SQLiteDatabase go through New Relic's instrumentation
        boolean frameworkDb = (Object) db instanceof SQLiteDatabase;
        // IF NOT EXISTS keeps any table already named CoverageTask as it is, whatever its columns,
        // so this statement does not fail just because the name is taken.
        if (!frameworkDb) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `CoverageTask` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `account_id` TEXT NOT NULL, `effectiveness_result` INTEGER NOT NULL, `is_sponsored` INTEGER NOT NULL, `category` TEXT NOT NULL, `sub_type` TEXT, `task_date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `CoverageTask` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `account_id` TEXT NOT NULL, `effectiveness_result` INTEGER NOT NULL, `is_sponsored` INTEGER NOT NULL, `category` TEXT NOT NULL, `sub_type` TEXT, `task_date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    }
}
