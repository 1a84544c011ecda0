/*
 * Adds a nullable credit_consumption REAL column to Accounts for Room's step from schema version
 * 83 to 84. It runs the statement through SQLiteInstrumentation for a platform SQLiteDatabase and
 * directly otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AccountsCreditConsumptionMigration
extends Migration {
    public AccountsCreditConsumptionMigration() {
        super(83, 84);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (!((Object)database instanceof SQLiteDatabase)) {
            // With DEFAULT NULL, rows already in Accounts read null for the new column until
            // written. The early return keeps the instrumented call below from running a second
            // ALTER.
            database.execSQL("ALTER TABLE `Accounts` ADD COLUMN `credit_consumption` REAL DEFAULT NULL");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "ALTER TABLE `Accounts` ADD COLUMN `credit_consumption` REAL DEFAULT NULL");
    }
}
