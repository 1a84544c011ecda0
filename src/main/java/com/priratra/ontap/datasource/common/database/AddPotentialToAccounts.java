/*
 * Room migration from schema version 80 to 81 that adds a nullable `potential` text column to
 * `Accounts`, running the ALTER through SQLiteInstrumentation for a framework SQLiteDatabase
 * handle and through the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddPotentialToAccounts extends Migration {
    public AddPotentialToAccounts() {
        super(80, 81);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // The column allows NULL, so existing `Accounts` rows need no value and no non-null
            // default is required.
            sql = "ALTER TABLE `Accounts` ADD COLUMN `potential` TEXT DEFAULT NULL";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `Accounts` ADD COLUMN `potential` TEXT DEFAULT NULL";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
