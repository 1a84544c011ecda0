/*
 * Room migration from schema version 75 to 76 that adds a nullable `coins` integer column to
 * `CoverageTask`; the ALTER goes through SQLiteInstrumentation for a framework SQLiteDatabase
 * handle and through the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddCoinsToCoverageTask extends Migration {
    public AddCoinsToCoverageTask() {
        super(75, 76);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // Existing rows read NULL here, and the 77-to-78 rebuild of `CoverageTask` later
            // copies this column across as plain `coins` INTEGER.
            sql = "ALTER TABLE `CoverageTask` ADD COLUMN `coins` INTEGER DEFAULT NULL";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `CoverageTask` ADD COLUMN `coins` INTEGER DEFAULT NULL";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
