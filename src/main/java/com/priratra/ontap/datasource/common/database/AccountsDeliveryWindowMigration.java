/*
 * Adds three text columns, deliveryWindowLastUpdate, deliveryScheduleId and deliveryWindows, to
 * Accounts for Room's step from version 56 to 57. Each ALTER runs in turn, through
 * SQLiteInstrumentation for a platform SQLiteDatabase and directly otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AccountsDeliveryWindowMigration
extends Migration {
    public AccountsDeliveryWindowMigration() {
        super(56, 57);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        boolean isPlatformDatabase = (Object)database instanceof SQLiteDatabase;
        String addLastUpdateSql = "ALTER TABLE `Accounts` ADD COLUMN `deliveryWindowLastUpdate` TEXT NOT NULL DEFAULT ''";
        // All three columns are NOT NULL, which SQLite allows on an added column only with a
        // non-null default, so existing rows take the default.
        if (!isPlatformDatabase) {
            database.execSQL(addLastUpdateSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, addLastUpdateSql);
        }
        String addScheduleIdSql = "ALTER TABLE `Accounts` ADD COLUMN `deliveryScheduleId` TEXT NOT NULL DEFAULT ''";
        if (!isPlatformDatabase) {
            database.execSQL(addScheduleIdSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, addScheduleIdSql);
        }
        // If an earlier ALTER throws, the method stops there and this column is not added.
        String addWindowsSql = "ALTER TABLE `Accounts` ADD COLUMN `deliveryWindows` TEXT NOT NULL DEFAULT ''";
        if (!isPlatformDatabase) {
            database.execSQL(addWindowsSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, addWindowsSql);
        }
    }
}
