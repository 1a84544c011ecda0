/*
 * Creates the RevenueChart table for Room's step from version 84 to 85. Each row is keyed by
 * accountId and holds an eligible integer and a categories text, all NOT NULL. The statement goes
 * through SQLiteInstrumentation for a platform SQLiteDatabase and directly otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class RevenueChartTableMigration
extends Migration {
    public RevenueChartTableMigration() {
        super(84, 85);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (!((Object)database instanceof SQLiteDatabase)) {
            // IF NOT EXISTS makes this a no-op when a table of that name already exists, whatever
            // its columns. The primary key allows at most one row per accountId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `RevenueChart` (`accountId` TEXT NOT NULL, `eligible` INTEGER NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "CREATE TABLE IF NOT EXISTS `RevenueChart` (`accountId` TEXT NOT NULL, `eligible` INTEGER NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
    }
}
