/*
 * Adds a bees_account_id text column to Accounts for Room's step from schema version 60 to 61. The
 * statement goes through SQLiteInstrumentation when the handle is a platform SQLiteDatabase, and
 * straight to execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AccountsBeesAccountIdMigration
extends Migration {
    public AccountsBeesAccountIdMigration() {
        super(60, 61);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (!((Object)database instanceof SQLiteDatabase)) {
            // SQLite accepts a NOT NULL added column only with a non-null default, so rows already
            // in Accounts take the declared default. The early return means only one of the two
            // calls ever runs.
            database.execSQL("ALTER TABLE `Accounts` ADD COLUMN `bees_account_id` TEXT NOT NULL DEFAULT ''");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, "ALTER TABLE `Accounts` ADD COLUMN `bees_account_id` TEXT NOT NULL DEFAULT ''");
    }
}
