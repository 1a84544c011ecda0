/*
 * Room migration from schema version 47 to 48 that adds a `can_be_reopened` integer column to
 * `Visits`, running the ALTER through SQLiteInstrumentation when the handle is a framework
 * SQLiteDatabase and through the handle's own execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddCanBeReopenedToVisits extends Migration {
    public AddCanBeReopenedToVisits() {
        super(47, 48);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // SQLite rejects adding a NOT NULL column without a non-null default, so DEFAULT 0 is
            // required and every existing row reads 0.
            sql = "ALTER TABLE `Visits` ADD COLUMN `can_be_reopened` INTEGER NOT NULL DEFAULT 0";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `Visits` ADD COLUMN `can_be_reopened` INTEGER NOT NULL DEFAULT 0";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
