/*
 * Adds two nullable integer columns, coverage_total_validated and coverage_total_expected, to
 * CoverageTask for Room's step from version 82 to 83. One type check decides, for both statements,
 * whether they go through SQLiteInstrumentation or direct execSQL.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class CoverageTaskTotalsMigration
extends Migration {
    public CoverageTaskTotalsMigration() {
        super(82, 83);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        boolean isPlatformDatabase = (Object)database instanceof SQLiteDatabase;
        // Runs first. With DEFAULT NULL, existing tasks hold null in both columns until they are
        // updated.
        if (!isPlatformDatabase) {
            database.execSQL("ALTER TABLE `CoverageTask` ADD COLUMN `coverage_total_validated` INTEGER DEFAULT NULL");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "ALTER TABLE `CoverageTask` ADD COLUMN `coverage_total_validated` INTEGER DEFAULT NULL");
        }
        // Repeats the same branch for the second column. The early return ends the non-platform
        // path, so the instrumented call below runs only for a platform handle.
        if (!isPlatformDatabase) {
            database.execSQL("ALTER TABLE `CoverageTask` ADD COLUMN `coverage_total_expected` INTEGER DEFAULT NULL");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "ALTER TABLE `CoverageTask` ADD COLUMN `coverage_total_expected` INTEGER DEFAULT NULL");
    }
}
