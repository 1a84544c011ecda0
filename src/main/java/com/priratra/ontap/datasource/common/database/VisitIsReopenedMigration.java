/*
 * Adds an is_reopened integer column to Visits for Room's step from version 85 to 86. It routes
 * the statement through SQLiteInstrumentation for a platform SQLiteDatabase and directly
 * otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class VisitIsReopenedMigration
extends Migration {
    public VisitIsReopenedMigration() {
        super(85, 86);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (!((Object)database instanceof SQLiteDatabase)) {
            // NOT NULL needs a non-null default on an added SQLite column, so every existing visit
            // starts with is_reopened equal to 0.
            database.execSQL("ALTER TABLE `Visits` ADD COLUMN `is_reopened` INTEGER NOT NULL DEFAULT 0");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "ALTER TABLE `Visits` ADD COLUMN `is_reopened` INTEGER NOT NULL DEFAULT 0");
    }
}
