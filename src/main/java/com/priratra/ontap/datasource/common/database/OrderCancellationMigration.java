/*
 * Adds a cancellation text column to Orders for Room's step from version 61 to 62. It runs the
 * statement through SQLiteInstrumentation for a platform SQLiteDatabase, otherwise directly.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class OrderCancellationMigration
extends Migration {
    public OrderCancellationMigration() {
        super(61, 62);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (!((Object)database instanceof SQLiteDatabase)) {
            // Being NOT NULL, the added column needs a non-null default under SQLite, so existing
            // orders take the declared default.
            database.execSQL("ALTER TABLE `Orders` ADD COLUMN `cancellation` TEXT NOT NULL DEFAULT ''");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "ALTER TABLE `Orders` ADD COLUMN `cancellation` TEXT NOT NULL DEFAULT ''");
    }
}
