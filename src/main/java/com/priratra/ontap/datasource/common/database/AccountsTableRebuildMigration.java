/*
 * Rebuilds the Accounts table for Room's step from version 57 to 58, because a copy-and-rename is
 * how SQLite lets a column's constraints change. It creates _new_Accounts with the target schema,
 * copies every row across by column name, drops the old table and renames the copy to Accounts.
 * The steps must run in that order. Every statement runs through SQLiteInstrumentation for a
 * platform SQLiteDatabase handle, and through execSQL otherwise.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AccountsTableRebuildMigration
extends Migration {
    public AccountsTableRebuildMigration() {
        super(57, 58);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The check is made once, so all four statements share one execution path.
        boolean isPlatformDatabase = (Object)database instanceof SQLiteDatabase;
        // Recreates Accounts through a copy table holding the new schema
        String createTableSql = "CREATE TABLE IF NOT EXISTS `_new_Accounts` (`account_id` TEXT NOT NULL, `name` TEXT NOT NULL, `delivery_center_id` TEXT, `sector_id` TEXT, `tax_id` TEXT, `segment` TEXT, `segmentSubsegmentExhibition` TEXT, `contacts` TEXT, `is_synced` INTEGER NOT NULL, `challenge_id` TEXT, `deliveryScheduleId` TEXT NOT NULL DEFAULT '', `deliveryWindows` TEXT, `deliveryWindowLastUpdate` TEXT NOT NULL DEFAULT '', `address` TEXT, `city` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `zip_code` TEXT, `owner_email` TEXT, `owner_first_name` TEXT, `owner_last_name` TEXT, `owner_phone` TEXT, `credit_available` REAL, `credit_balance` REAL, `credit_consumption` REAL, `credit_overdue` REAL, `credit_payment_method` TEXT, `credit_total` REAL, `credit_updated_at` TEXT, `credit_class_id` INTEGER, `credit_number_fridges` INTEGER, `credit_payment_terms_type` TEXT, `credit_payment_terms_termPeriod` TEXT, PRIMARY KEY(`account_id`))";
        // Here deliveryWindows is nullable TEXT, while the version 57 migration added it as NOT
        // NULL DEFAULT ''. IF NOT EXISTS lets a leftover _new_Accounts be reused instead of
        // failing.
        if (!isPlatformDatabase) {
            database.execSQL(createTableSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, createTableSql);
        }
        String copyRowsSql = "INSERT INTO `_new_Accounts` (`deliveryWindowLastUpdate`,`credit_payment_method`,`challenge_id`,`city`,`latitude`,`zip_code`,`credit_available`,`credit_consumption`,`credit_balance`,`segment`,`credit_payment_terms_termPeriod`,`state`,`owner_first_name`,`longitude`,`credit_total`,`owner_email`,`deliveryScheduleId`,`deliveryWindows`,`address`,`credit_number_fridges`,`credit_payment_terms_type`,`delivery_center_id`,`credit_updated_at`,`owner_phone`,`is_synced`,`tax_id`,`account_id`,`sector_id`,`credit_overdue`,`segmentSubsegmentExhibition`,`name`,`credit_class_id`,`owner_last_name`,`contacts`) SELECT `deliveryWindowLastUpdate`,`credit_payment_method`,`challenge_id`,`city`,`latitude`,`zip_code`,`credit_available`,`credit_consumption`,`credit_balance`,`segment`,`credit_payment_terms_termPeriod`,`state`,`owner_first_name`,`longitude`,`credit_total`,`owner_email`,`deliveryScheduleId`,`deliveryWindows`,`address`,`credit_number_fridges`,`credit_payment_terms_type`,`delivery_center_id`,`credit_updated_at`,`owner_phone`,`is_synced`,`tax_id`,`account_id`,`sector_id`,`credit_overdue`,`segmentSubsegmentExhibition`,`name`,`credit_class_id`,`owner_last_name`,`contacts` FROM `Accounts`";
        // Both lists name the same 34 columns pairwise, so values map by column name, not by
        // declared position. A missing source column, a null account_id, name or is_synced, or a
        // duplicate account_id makes this insert fail before anything is dropped.
        if (!isPlatformDatabase) {
            database.execSQL(copyRowsSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, copyRowsSql);
        }
        String dropTableSql = "DROP TABLE `Accounts`";
        // The drop comes only after a successful copy, since it discards the old rows. It frees
        // the Accounts name for the rename that follows.
        if (!isPlatformDatabase) {
            database.execSQL(dropTableSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, dropTableSql);
        }
        String renameTableSql = "ALTER TABLE `_new_Accounts` RENAME TO `Accounts`";
        // Renames the copy to Accounts, so the old rows end up under the new schema.
        if (!isPlatformDatabase) {
            database.execSQL(renameTableSql);
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, renameTableSql);
    }
}
