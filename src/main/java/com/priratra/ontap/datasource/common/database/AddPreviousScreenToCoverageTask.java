/*
 * Room migration from schema version 79 to 80 that adds a nullable `previous_screen` text column
 * to `CoverageTask`, executing through SQLiteInstrumentation for a framework SQLiteDatabase handle
 * and through the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddPreviousScreenToCoverageTask extends Migration {
    public AddPreviousScreenToCoverageTask() {
        super(79, 80);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // This step follows the 77-to-78 rebuild of `CoverageTask`, so the column lands on the
            // rebuilt table; existing rows read NULL.
            sql = "ALTER TABLE `CoverageTask` ADD COLUMN `previous_screen` TEXT DEFAULT NULL";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `CoverageTask` ADD COLUMN `previous_screen` TEXT DEFAULT NULL";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
