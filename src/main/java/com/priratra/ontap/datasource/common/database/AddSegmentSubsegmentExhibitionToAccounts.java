/*
 * Room migration from schema version 53 to 54 that adds a nullable `segmentSubsegmentExhibition`
 * text column to `Accounts`, running through SQLiteInstrumentation for a framework SQLiteDatabase
 * handle and through the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddSegmentSubsegmentExhibitionToAccounts extends Migration {
    public AddSegmentSubsegmentExhibitionToAccounts() {
        super(53, 54);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // Existing `Accounts` rows read NULL in the new column; no non-null default is needed
            // because the column allows NULL.
            sql = "ALTER TABLE `Accounts` ADD COLUMN `segmentSubsegmentExhibition` TEXT DEFAULT NULL";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `Accounts` ADD COLUMN `segmentSubsegmentExhibition` TEXT DEFAULT NULL";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
