/*
 * Room migration from schema version 78 to 79 that rebuilds `Rewards` in four ordered steps:
 * create `_new_Rewards`, copy all eight columns from the old table, drop it, and rename the copy
 * to `Rewards`. Each statement goes through SQLiteInstrumentation for a framework SQLiteDatabase
 * handle and through the handle's execSQL otherwise. The new table holds only the eight listed
 * columns, so any other column of the old `Rewards` is lost with the drop, and reordering the
 * steps would either copy from a missing table or rename onto an existing one.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class RebuildRewardsTable extends Migration {
    public RebuildRewardsTable() {
        super(78, 79);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // `accountId` is the primary key, so the copy fails if the old table holds two rows
            // for the same account; only `actualPoints` may be NULL, and `listOfOpenChallenges` is
            // absent here because the 81-to-82 step adds it afterwards.
            sql = "CREATE TABLE IF NOT EXISTS `_new_Rewards` (`accountId` TEXT NOT NULL, `actualPoints` INTEGER, `startDate` TEXT NOT NULL, `listOfRecentRedemptions` TEXT NOT NULL, `completedChallenges` INTEGER NOT NULL, `earnedPointsOfCompletedChallenges` INTEGER NOT NULL, `listOfCompletedChallenges` TEXT NOT NULL, `listOfRedemptionSuggestions` TEXT NOT NULL, PRIMARY KEY(`accountId`))";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "CREATE TABLE IF NOT EXISTS `_new_Rewards` (`accountId` TEXT NOT NULL, `actualPoints` INTEGER, `startDate` TEXT NOT NULL, `listOfRecentRedemptions` TEXT NOT NULL, `completedChallenges` INTEGER NOT NULL, `earnedPointsOfCompletedChallenges` INTEGER NOT NULL, `listOfCompletedChallenges` TEXT NOT NULL, `listOfRedemptionSuggestions` TEXT NOT NULL, PRIMARY KEY(`accountId`))";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // The column lists on both sides name the same eight columns in the same order, so
            // values pair up by name; the old `Rewards` must contain every one of them, and a NULL
            // in a column now marked NOT NULL, such as `startDate`, would fail the insert.
            sql = "INSERT INTO `_new_Rewards` (`listOfRecentRedemptions`,`accountId`,`actualPoints`,`listOfCompletedChallenges`,`completedChallenges`,`earnedPointsOfCompletedChallenges`,`listOfRedemptionSuggestions`,`startDate`) SELECT `listOfRecentRedemptions`,`accountId`,`actualPoints`,`listOfCompletedChallenges`,`completedChallenges`,`earnedPointsOfCompletedChallenges`,`listOfRedemptionSuggestions`,`startDate` FROM `Rewards`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "INSERT INTO `_new_Rewards` (`listOfRecentRedemptions`,`accountId`,`actualPoints`,`listOfCompletedChallenges`,`completedChallenges`,`earnedPointsOfCompletedChallenges`,`listOfRedemptionSuggestions`,`startDate`) SELECT `listOfRecentRedemptions`,`accountId`,`actualPoints`,`listOfCompletedChallenges`,`completedChallenges`,`earnedPointsOfCompletedChallenges`,`listOfRedemptionSuggestions`,`startDate` FROM `Rewards`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // Dropped only once its rows are safely in `_new_Rewards`, and before the rename,
            // since renaming onto a name still in use fails.
            sql = "DROP TABLE `Rewards`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "DROP TABLE `Rewards`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // After the rename the table is reachable as `Rewards` again, with exactly the eight
            // columns created above.
            sql = "ALTER TABLE `_new_Rewards` RENAME TO `Rewards`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `_new_Rewards` RENAME TO `Rewards`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
