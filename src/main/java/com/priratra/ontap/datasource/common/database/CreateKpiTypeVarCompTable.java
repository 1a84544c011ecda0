/*
 * Room migration from schema version 74 to 75 that creates the `KpiTypeVarComp` table keyed by
 * text `id`, running the CREATE through SQLiteInstrumentation for a framework SQLiteDatabase
 * handle and through the handle's execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class CreateKpiTypeVarCompTable extends Migration {
    public CreateKpiTypeVarCompTable() {
        super(74, 75);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // IF NOT EXISTS leaves an existing `KpiTypeVarComp` table as it is instead of failing;
            // of the five columns only `subType` may hold NULL.
            sql = "CREATE TABLE IF NOT EXISTS `KpiTypeVarComp` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subType` TEXT, `unitOfMeasure` TEXT NOT NULL, `vendorId` TEXT NOT NULL, PRIMARY KEY(`id`))";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "CREATE TABLE IF NOT EXISTS `KpiTypeVarComp` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subType` TEXT, `unitOfMeasure` TEXT NOT NULL, `vendorId` TEXT NOT NULL, PRIMARY KEY(`id`))";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
