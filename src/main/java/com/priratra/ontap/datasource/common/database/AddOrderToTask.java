/*
 * Room migration from schema version 52 to 53 that adds a nullable `order` integer column to
 * `Task`, sending the ALTER through SQLiteInstrumentation for a framework SQLiteDatabase handle
 * and through the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddOrderToTask extends Migration {
    public AddOrderToTask() {
        super(52, 53);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // ORDER is an SQL keyword, so the backquotes around this column name are required;
            // existing rows read NULL.
            sql = "ALTER TABLE `Task` ADD COLUMN `order` INTEGER DEFAULT NULL";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `Task` ADD COLUMN `order` INTEGER DEFAULT NULL";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
