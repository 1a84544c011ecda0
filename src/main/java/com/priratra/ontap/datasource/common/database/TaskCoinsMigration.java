/*
 * Adds a nullable integer coins column to Task for Room's step from version 59 to 60. The
 * statement goes through SQLiteInstrumentation for a platform SQLiteDatabase, otherwise straight
 * to execSQL.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class TaskCoinsMigration
extends Migration {
    public TaskCoinsMigration() {
        super(59, 60);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (!((Object)database instanceof SQLiteDatabase)) {
            // Existing tasks read null for coins until written. The return stops the instrumented
            // path from adding the column twice.
            database.execSQL("ALTER TABLE `Task` ADD COLUMN `coins` INTEGER DEFAULT NULL");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "ALTER TABLE `Task` ADD COLUMN `coins` INTEGER DEFAULT NULL");
    }
}
