/*
 * Adds a nullable status_on_end_route text column to Visits for Room's step from version 55 to 56.
 * It sends the statement through SQLiteInstrumentation for a platform SQLiteDatabase and directly
 * otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class VisitStatusOnEndRouteMigration
extends Migration {
    public VisitStatusOnEndRouteMigration() {
        super(55, 56);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (!((Object)database instanceof SQLiteDatabase)) {
            // With DEFAULT NULL, visits already stored read null in the new column. The early
            // return leaves exactly one ALTER executed.
            database.execSQL("ALTER TABLE `Visits` ADD COLUMN `status_on_end_route` TEXT DEFAULT NULL");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "ALTER TABLE `Visits` ADD COLUMN `status_on_end_route` TEXT DEFAULT NULL");
    }
}
