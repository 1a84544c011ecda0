/*
 * Room migration from schema version 54 to 55 that adds two columns to `TaskImage`, a nullable
 * `thumbnail` text and an `is_resized` integer flag, as two separate statements because an SQLite
 * ALTER TABLE adds one column at a time. Each statement runs through SQLiteInstrumentation for a
 * framework SQLiteDatabase handle and through the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddThumbnailAndIsResizedToTaskImage extends Migration {
    public AddThumbnailAndIsResizedToTaskImage() {
        super(54, 55);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            sql = "ALTER TABLE `TaskImage` ADD COLUMN `thumbnail` TEXT DEFAULT NULL";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `TaskImage` ADD COLUMN `thumbnail` TEXT DEFAULT NULL";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // NOT NULL requires a non-null default when adding a column, so every existing image
            // row gets 0.
            sql = "ALTER TABLE `TaskImage` ADD COLUMN `is_resized` INTEGER NOT NULL DEFAULT 0";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `TaskImage` ADD COLUMN `is_resized` INTEGER NOT NULL DEFAULT 0";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
