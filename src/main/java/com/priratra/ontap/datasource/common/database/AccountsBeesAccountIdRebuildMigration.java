/*
 * Rebuilds the Accounts table for Room's step from version 62 to 63, because a copy-and-rename is
 * how SQLite lets a column's constraints change. It creates _new_Accounts with the target schema,
 * copies every row across by column name, drops the old table and renames the copy to Accounts.
 * The steps must run in that order. Every statement takes the same route: through
 * SQLiteInstrumentation when the handle is a platform SQLiteDatabase, otherwise straight to
 * execSQL.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AccountsBeesAccountIdRebuildMigration
extends Migration {
    public AccountsBeesAccountIdRebuildMigration() {
        super(62, 63);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The check is made once, so all four statements below take the same execution path.
        boolean isPlatformDatabase = (Object)database instanceof SQLiteDatabase;
        // Recreates Accounts through a copy table holding the new schema
        String createTableSql = "CREATE TABLE IF NOT EXISTS `_new_Accounts` (`account_id` TEXT NOT NULL, `bees_account_id` TEXT, `name` TEXT NOT NULL, `delivery_center_id` TEXT, `sector_id` TEXT, `tax_id` TEXT, `segment` TEXT, `segmentSubsegmentExhibition` TEXT, `contacts` TEXT, `is_synced` INTEGER NOT NULL, `challenge_id` TEXT, `deliveryScheduleId` TEXT NOT NULL DEFAULT '', `deliveryWindows` TEXT, `deliveryWindowLastUpdate` TEXT NOT NULL DEFAULT '', `address` TEXT, `city` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `zip_code` TEXT, `owner_email` TEXT, `owner_first_name` TEXT, `owner_last_name` TEXT, `owner_phone` TEXT, `credit_available` REAL, `credit_balance` REAL, `credit_consumption` REAL, `credit_overdue` REAL, `credit_payment_method` TEXT, `credit_total` REAL, `credit_updated_at` TEXT, `credit_class_id` INTEGER, `credit_number_fridges` INTEGER, `credit_payment_terms_type` TEXT, `credit_payment_terms_termPeriod` TEXT, PRIMARY KEY(`account_id`))";
        // In this schema bees_account_id is plain nullable TEXT, unlike the NOT NULL DEFAULT ''
        // column added at version 61. IF NOT EXISTS means a leftover _new_Accounts is reused
        // instead of raising an error.
        if (!isPlatformDatabase) {
            database.execSQL(createTableSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, createTableSql);
        }
        // Both lists name the same 35 columns in the same order, so each value lands in the column
        // of the same name whatever the table's declared order. The copy fails if Accounts lacks a
        // listed column, if a row holds null in account_id, name or is_synced, or if two rows
        // share an account_id. Any such failure comes before the drop, so the old table is still
        // in place when the error is raised.
        String copyRowsSql = "INSERT INTO `_new_Accounts` (`deliveryWindowLastUpdate`,`bees_account_id`,`credit_payment_method`,`challenge_id`,`city`,`latitude`,`zip_code`,`credit_available`,`credit_consumption`,`credit_balance`,`segment`,`credit_payment_terms_termPeriod`,`state`,`owner_first_name`,`longitude`,`credit_total`,`owner_email`,`deliveryScheduleId`,`deliveryWindows`,`address`,`credit_number_fridges`,`credit_payment_terms_type`,`delivery_center_id`,`credit_updated_at`,`owner_phone`,`is_synced`,`tax_id`,`account_id`,`sector_id`,`credit_overdue`,`segmentSubsegmentExhibition`,`name`,`credit_class_id`,`owner_last_name`,`contacts`) SELECT `deliveryWindowLastUpdate`,`bees_account_id`,`credit_payment_method`,`challenge_id`,`city`,`latitude`,`zip_code`,`credit_available`,`credit_consumption`,`credit_balance`,`segment`,`credit_payment_terms_termPeriod`,`state`,`owner_first_name`,`longitude`,`credit_total`,`owner_email`,`deliveryScheduleId`,`deliveryWindows`,`address`,`credit_number_fridges`,`credit_payment_terms_type`,`delivery_center_id`,`credit_updated_at`,`owner_phone`,`is_synced`,`tax_id`,`account_id`,`sector_id`,`credit_overdue`,`segmentSubsegmentExhibition`,`name`,`credit_class_id`,`owner_last_name`,`contacts` FROM `Accounts`";
        if (!isPlatformDatabase) {
            database.execSQL(copyRowsSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, copyRowsSql);
        }
        // The drop follows the copy because it discards the old rows. It must also precede the
        // rename, which needs the Accounts name to be free.
        String dropTableSql = "DROP TABLE `Accounts`";
        if (!isPlatformDatabase) {
            database.execSQL(dropTableSql);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, dropTableSql);
        }
        // Gives the copy the Accounts name, leaving the old rows under the new schema with no
        // _new_Accounts table remaining.
        String renameTableSql = "ALTER TABLE `_new_Accounts` RENAME TO `Accounts`";
        if (!isPlatformDatabase) {
            database.execSQL(renameTableSql);
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)database, renameTableSql);
    }
}
