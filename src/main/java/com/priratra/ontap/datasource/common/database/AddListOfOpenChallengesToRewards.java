/*
 * Room migration from schema version 81 to 82 that adds a `listOfOpenChallenges` text column to
 * `Rewards`, running the ALTER through SQLiteInstrumentation for a framework SQLiteDatabase handle
 * and through the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddListOfOpenChallengesToRewards extends Migration {
    public AddListOfOpenChallengesToRewards() {
        super(81, 82);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // SQLite demands a non-null default when adding a NOT NULL column, so every row
            // already in `Rewards` gets the two-character text '[]'.
            sql = "ALTER TABLE `Rewards` ADD COLUMN `listOfOpenChallenges` TEXT NOT NULL DEFAULT '[]'";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `Rewards` ADD COLUMN `listOfOpenChallenges` TEXT NOT NULL DEFAULT '[]'";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
