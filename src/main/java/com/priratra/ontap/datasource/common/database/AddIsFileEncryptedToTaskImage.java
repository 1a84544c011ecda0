/*
 * Room migration from schema version 51 to 52 that adds an `is_file_encrypted` integer flag to
 * `TaskImage`, executing the ALTER via SQLiteInstrumentation for a framework SQLiteDatabase handle
 * and via the handle's execSQL for any other.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddIsFileEncryptedToTaskImage extends Migration {
    public AddIsFileEncryptedToTaskImage() {
        super(51, 52);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // An SQLite ADD COLUMN marked NOT NULL needs a non-null default, so DEFAULT 0 gives
            // every image row stored before version 52 the value 0.
            sql = "ALTER TABLE `TaskImage` ADD COLUMN `is_file_encrypted` INTEGER NOT NULL DEFAULT 0";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `TaskImage` ADD COLUMN `is_file_encrypted` INTEGER NOT NULL DEFAULT 0";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
