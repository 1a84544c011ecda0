/*
 * Room migration from schema version 45 to 46 that adds a nullable `task_id_photo_subtask` text
 * column to `PhotoSubTask`, using SQLiteInstrumentation for a framework SQLiteDatabase handle and
 * the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AddTaskIdToPhotoSubTask extends Migration {
    public AddTaskIdToPhotoSubTask() {
        super(45, 46);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // Rows stored before version 46 read NULL here, so code reading this column must
            // accept NULL for them.
            sql = "ALTER TABLE `PhotoSubTask` ADD COLUMN `task_id_photo_subtask` TEXT DEFAULT NULL";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `PhotoSubTask` ADD COLUMN `task_id_photo_subtask` TEXT DEFAULT NULL";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
