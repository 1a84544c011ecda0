/*
 * Moves the schema from 73 to 74 by adding two nullable text columns, unitMeasurement and
 * percentages, to FlexibleKpis in place, with no table rebuild and no post-migrate callback.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class Migration73To74 extends Migration {
    public Migration73To74() {
        // Registers this step for an upgrade from exactly version 73 to version 74.
        super(73, 74);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Statements on a framework SQLiteDatabase go through New Relic's instrumentation
        boolean frameworkDb = (Object) db instanceof SQLiteDatabase;
        // ADD COLUMN leaves every existing row with NULL in the new column. If a column of that
        // name already exists, the statement fails with a duplicate column error, so this step
        // cannot be run twice on the same table.
        if (!frameworkDb) {
            db.execSQL("ALTER TABLE `FlexibleKpis` ADD COLUMN `unitMeasurement` TEXT DEFAULT NULL");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `FlexibleKpis` ADD COLUMN `unitMeasurement` TEXT DEFAULT NULL");
        }
        if (!frameworkDb) {
            db.execSQL("ALTER TABLE `FlexibleKpis` ADD COLUMN `percentages` TEXT DEFAULT NULL");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `FlexibleKpis` ADD COLUMN `percentages` TEXT DEFAULT NULL");
        }
    }
}
