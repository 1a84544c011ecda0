/*
 * Moves a Room database from schema 69 to 70 by rebuilding three tables in turn, each through the
 * same four statements: create a `_new_` table with the target layout, copy rows with an explicit
 * column list, drop the old table, then rename the copy. Every statement goes either straight to
 * the database or through the instrumentation helper, and the frameworkDb flag, computed once per
 * call, picks the path. The post-migrate callback runs only after all twelve statements finish. An
 * exception from any statement stops the method, so later statements and the callback do not run.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Rebuilds CategoryWithMidaLin, SollaLio and Accounts for version 70. Each table is copied into
 * a fresh `_new_` table, the old one is dropped, and the copy is renamed back.
 */
@Instrumented
public final class Migration69To70 extends Migration {
    /**
     * Held only for its onPostMigrate hook, which migrate calls as its last step; its class lives
     * in AppDatabaseMigrations.
     */
    private final AutoMigrationSpec callback = new AppDatabaseMigrations.NoOpPostMigrateCallback4();

    public Migration69To70() {
        // Registers this step for an upgrade from exactly version 69 to version 70.
        super(69, 70);
    }

    /**
     * The rebuilds run in a fixed order: CategoryWithMidaLin, then SollaLio, then Accounts. No
     * statement reads another table's result, but a failure in one table's rebuild leaves the
     * tables after it untouched.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Statements on a framework SQLiteDatabase go through New Relic's instrumentation
        boolean frameworkDb = (Object) db instanceof SQLiteDatabase;
        // IF NOT EXISTS reuses any leftover `_new_CategoryWithMidaLin`. Rows already in it with a
        // matching accountId make the copy below fail on the primary key.
        if (!frameworkDb) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `_new_CategoryWithMidaLin` (`accountId` TEXT NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_CategoryWithMidaLin` (`accountId` TEXT NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        }
        // Both column lists are named, so each value lands in its namesake whatever order the
        // columns have in either table. An old row with a NULL accountId or categories breaks the
        // NOT NULL constraint and aborts the insert.
        if (!frameworkDb) {
            db.execSQL("INSERT INTO `_new_CategoryWithMidaLin` (`accountId`,`categories`) SELECT `accountId`,`categories` FROM `CategoryWithMidaLin`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_CategoryWithMidaLin` (`accountId`,`categories`) SELECT `accountId`,`categories` FROM `CategoryWithMidaLin`");
        }
        // The drop must come before the rename, because the rename to `CategoryWithMidaLin` fails
        // while a table of that name still exists.
        if (!frameworkDb) {
            db.execSQL("DROP TABLE `CategoryWithMidaLin`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `CategoryWithMidaLin`");
        }
        if (!frameworkDb) {
            db.execSQL("ALTER TABLE `_new_CategoryWithMidaLin` RENAME TO `CategoryWithMidaLin`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_CategoryWithMidaLin` RENAME TO `CategoryWithMidaLin`");
        }
        // The new key is the pair (account_id, flag_id). Rows (A1, f1) and (A1, f2) both fit, but
        // a second (A1, f1) is rejected.
        if (!frameworkDb) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SollaLio` (`account_id` TEXT NOT NULL, `flag_id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`account_id`, `flag_id`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_SollaLio` (`account_id` TEXT NOT NULL, `flag_id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`account_id`, `flag_id`))");
        }
        // The list reads flag_id, account_id, value while the table declares account_id first. The
        // insert matches columns by name, not by declared position, so values still reach the
        // right columns.
        if (!frameworkDb) {
            db.execSQL("INSERT INTO `_new_SollaLio` (`flag_id`,`account_id`,`value`) SELECT `flag_id`,`account_id`,`value` FROM `SollaLio`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_SollaLio` (`flag_id`,`account_id`,`value`) SELECT `flag_id`,`account_id`,`value` FROM `SollaLio`");
        }
        if (!frameworkDb) {
            db.execSQL("DROP TABLE `SollaLio`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `SollaLio`");
        }
        // The rename frees nothing and needs the drop above it to have cleared the name
        // `SollaLio`.
        if (!frameworkDb) {
            db.execSQL("ALTER TABLE `_new_SollaLio` RENAME TO `SollaLio`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_SollaLio` RENAME TO `SollaLio`");
        }
        // account_id stays the sole primary key. deliveryScheduleId and deliveryWindowLastUpdate
        // are NOT NULL with a DEFAULT of '', which applies only to later inserts that leave those
        // columns out.
        if (!frameworkDb) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Accounts` (`account_id` TEXT NOT NULL, `bees_account_id` TEXT, `name` TEXT NOT NULL, `delivery_center_id` TEXT, `sector_id` TEXT, `tax_id` TEXT, `segmentSubsegmentExhibition` TEXT, `contacts` TEXT, `is_synced` INTEGER NOT NULL, `challenge_id` TEXT, `deliveryScheduleId` TEXT NOT NULL DEFAULT '', `deliveryWindows` TEXT, `deliveryWindowLastUpdate` TEXT NOT NULL DEFAULT '', `address` TEXT, `city` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `zip_code` TEXT, `owner_email` TEXT, `owner_first_name` TEXT, `owner_last_name` TEXT, `owner_phone` TEXT, `credit_available` REAL, `credit_balance` REAL, `credit_overdue` REAL, `credit_payment_method` TEXT, `credit_total` REAL, `credit_class_id` INTEGER, `credit_number_fridges` INTEGER, `credit_payment_terms_type` TEXT, `credit_payment_terms_termPeriod` TEXT, PRIMARY KEY(`account_id`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_Accounts` (`account_id` TEXT NOT NULL, `bees_account_id` TEXT, `name` TEXT NOT NULL, `delivery_center_id` TEXT, `sector_id` TEXT, `tax_id` TEXT, `segmentSubsegmentExhibition` TEXT, `contacts` TEXT, `is_synced` INTEGER NOT NULL, `challenge_id` TEXT, `deliveryScheduleId` TEXT NOT NULL DEFAULT '', `deliveryWindows` TEXT, `deliveryWindowLastUpdate` TEXT NOT NULL DEFAULT '', `address` TEXT, `city` TEXT, `latitude` REAL, `longitude` REAL, `state` TEXT, `zip_code` TEXT, `owner_email` TEXT, `owner_first_name` TEXT, `owner_last_name` TEXT, `owner_phone` TEXT, `credit_available` REAL, `credit_balance` REAL, `credit_overdue` REAL, `credit_payment_method` TEXT, `credit_total` REAL, `credit_class_id` INTEGER, `credit_number_fridges` INTEGER, `credit_payment_terms_type` TEXT, `credit_payment_terms_termPeriod` TEXT, PRIMARY KEY(`account_id`))");
        }
        // Both sides list the same 32 columns in the same order, so each value maps to its
        // namesake. Because the two delivery columns are listed, their DEFAULT does not apply
        // here: a NULL in either old column fails the NOT NULL check and aborts the migration.
        if (!frameworkDb) {
            db.execSQL("INSERT INTO `_new_Accounts` (`deliveryWindowLastUpdate`,`bees_account_id`,`credit_payment_method`,`challenge_id`,`city`,`latitude`,`zip_code`,`credit_available`,`credit_balance`,`credit_payment_terms_termPeriod`,`state`,`owner_first_name`,`longitude`,`credit_total`,`owner_email`,`deliveryScheduleId`,`deliveryWindows`,`address`,`credit_number_fridges`,`credit_payment_terms_type`,`delivery_center_id`,`owner_phone`,`is_synced`,`tax_id`,`account_id`,`sector_id`,`credit_overdue`,`segmentSubsegmentExhibition`,`name`,`credit_class_id`,`owner_last_name`,`contacts`) SELECT `deliveryWindowLastUpdate`,`bees_account_id`,`credit_payment_method`,`challenge_id`,`city`,`latitude`,`zip_code`,`credit_available`,`credit_balance`,`credit_payment_terms_termPeriod`,`state`,`owner_first_name`,`longitude`,`credit_total`,`owner_email`,`deliveryScheduleId`,`deliveryWindows`,`address`,`credit_number_fridges`,`credit_payment_terms_type`,`delivery_center_id`,`owner_phone`,`is_synced`,`tax_id`,`account_id`,`sector_id`,`credit_overdue`,`segmentSubsegmentExhibition`,`name`,`credit_class_id`,`owner_last_name`,`contacts` FROM `Accounts`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_Accounts` (`deliveryWindowLastUpdate`,`bees_account_id`,`credit_payment_method`,`challenge_id`,`city`,`latitude`,`zip_code`,`credit_available`,`credit_balance`,`credit_payment_terms_termPeriod`,`state`,`owner_first_name`,`longitude`,`credit_total`,`owner_email`,`deliveryScheduleId`,`deliveryWindows`,`address`,`credit_number_fridges`,`credit_payment_terms_type`,`delivery_center_id`,`owner_phone`,`is_synced`,`tax_id`,`account_id`,`sector_id`,`credit_overdue`,`segmentSubsegmentExhibition`,`name`,`credit_class_id`,`owner_last_name`,`contacts`) SELECT `deliveryWindowLastUpdate`,`bees_account_id`,`credit_payment_method`,`challenge_id`,`city`,`latitude`,`zip_code`,`credit_available`,`credit_balance`,`credit_payment_terms_termPeriod`,`state`,`owner_first_name`,`longitude`,`credit_total`,`owner_email`,`deliveryScheduleId`,`deliveryWindows`,`address`,`credit_number_fridges`,`credit_payment_terms_type`,`delivery_center_id`,`owner_phone`,`is_synced`,`tax_id`,`account_id`,`sector_id`,`credit_overdue`,`segmentSubsegmentExhibition`,`name`,`credit_class_id`,`owner_last_name`,`contacts` FROM `Accounts`");
        }
        // Dropping Accounts also drops any indexes or triggers on it, and none are recreated in
        // this method.
        if (!frameworkDb) {
            db.execSQL("DROP TABLE `Accounts`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `Accounts`");
        }
        if (!frameworkDb) {
            db.execSQL("ALTER TABLE `_new_Accounts` RENAME TO `Accounts`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_Accounts` RENAME TO `Accounts`");
        }
        // Called once, with the same db handle, after all three tables have their final names.
        this.callback.onPostMigrate(db);
    }
}
