/*
 * Room migration from schema version 76 to 77 that rebuilds `Visits` in four ordered steps,
 * creating `_new_Visits` with the target schema, copying all 27 columns from the old table,
 * dropping the old table and renaming the new one to `Visits`, and then hands the database to an
 * AutoMigrationSpec callback through onPostMigrate. Each SQL statement runs through
 * SQLiteInstrumentation when the handle is a framework SQLiteDatabase and through the handle's
 * execSQL otherwise. Columns not listed in the new table are discarded by the drop, and the
 * callback must come last so it sees the finished table.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class RebuildVisitsTable extends Migration {
    /**
     * Post-migration hook, set once in the constructor and invoked only at the end of migrate,
     * after `Visits` has its final name.
     */
    private final AutoMigrationSpec callback;

    public RebuildVisitsTable() {
        super(76, 77);
        this.callback = new AppDatabaseMigrations.NoOpPostMigrateCallback7();
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // `can_be_reopened` keeps the NOT NULL DEFAULT 0 from the 47-to-48 step and is the
            // only column here with a DEFAULT clause, so rows inserted later must supply every
            // other NOT NULL column; coordinates and `priority` are stored as REAL.
            sql = "CREATE TABLE IF NOT EXISTS `_new_Visits` (`id` TEXT NOT NULL, `visit_id` TEXT, `bdr_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `delivery_center_id` TEXT NOT NULL, `sector_id` TEXT, `priority` REAL NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `visit_date` TEXT NOT NULL, `is_gps_compliant` INTEGER, `checkin_latitude` REAL, `checkin_longitude` REAL, `checkout_latitude` REAL, `checkout_longitude` REAL, `start_date_time` TEXT, `end_date_time` TEXT, `exception_report` TEXT, `is_synced` INTEGER NOT NULL, `can_justify` INTEGER NOT NULL, `justification_latitude` REAL, `justification_longitude` REAL, `is_justification_gps_compliant` INTEGER, `justification_date_time` TEXT, `route_finish_justification` TEXT, `count_total_tasks` INTEGER NOT NULL, `can_be_reopened` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "CREATE TABLE IF NOT EXISTS `_new_Visits` (`id` TEXT NOT NULL, `visit_id` TEXT, `bdr_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `delivery_center_id` TEXT NOT NULL, `sector_id` TEXT, `priority` REAL NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `visit_date` TEXT NOT NULL, `is_gps_compliant` INTEGER, `checkin_latitude` REAL, `checkin_longitude` REAL, `checkout_latitude` REAL, `checkout_longitude` REAL, `start_date_time` TEXT, `end_date_time` TEXT, `exception_report` TEXT, `is_synced` INTEGER NOT NULL, `can_justify` INTEGER NOT NULL, `justification_latitude` REAL, `justification_longitude` REAL, `is_justification_gps_compliant` INTEGER, `justification_date_time` TEXT, `route_finish_justification` TEXT, `count_total_tasks` INTEGER NOT NULL, `can_be_reopened` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // Both name lists carry the same 27 columns in the same order, so values match by
            // name, not by position in the CREATE; the old `Visits` must already have every listed
            // column, including `can_be_reopened` from version 48, and NOT NULL targets such as
            // `bdr_id` or `count_total_tasks` reject any NULL carried over from old rows.
            sql = "INSERT INTO `_new_Visits` (`checkin_longitude`,`justification_longitude`,`count_total_tasks`,`type`,`can_be_reopened`,`justification_date_time`,`end_date_time`,`checkin_latitude`,`id`,`exception_report`,`is_justification_gps_compliant`,`can_justify`,`delivery_center_id`,`priority`,`is_synced`,`checkout_longitude`,`account_id`,`is_gps_compliant`,`checkout_latitude`,`sector_id`,`justification_latitude`,`visit_id`,`bdr_id`,`route_finish_justification`,`start_date_time`,`visit_date`,`status`) SELECT `checkin_longitude`,`justification_longitude`,`count_total_tasks`,`type`,`can_be_reopened`,`justification_date_time`,`end_date_time`,`checkin_latitude`,`id`,`exception_report`,`is_justification_gps_compliant`,`can_justify`,`delivery_center_id`,`priority`,`is_synced`,`checkout_longitude`,`account_id`,`is_gps_compliant`,`checkout_latitude`,`sector_id`,`justification_latitude`,`visit_id`,`bdr_id`,`route_finish_justification`,`start_date_time`,`visit_date`,`status` FROM `Visits`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "INSERT INTO `_new_Visits` (`checkin_longitude`,`justification_longitude`,`count_total_tasks`,`type`,`can_be_reopened`,`justification_date_time`,`end_date_time`,`checkin_latitude`,`id`,`exception_report`,`is_justification_gps_compliant`,`can_justify`,`delivery_center_id`,`priority`,`is_synced`,`checkout_longitude`,`account_id`,`is_gps_compliant`,`checkout_latitude`,`sector_id`,`justification_latitude`,`visit_id`,`bdr_id`,`route_finish_justification`,`start_date_time`,`visit_date`,`status`) SELECT `checkin_longitude`,`justification_longitude`,`count_total_tasks`,`type`,`can_be_reopened`,`justification_date_time`,`end_date_time`,`checkin_latitude`,`id`,`exception_report`,`is_justification_gps_compliant`,`can_justify`,`delivery_center_id`,`priority`,`is_synced`,`checkout_longitude`,`account_id`,`is_gps_compliant`,`checkout_latitude`,`sector_id`,`justification_latitude`,`visit_id`,`bdr_id`,`route_finish_justification`,`start_date_time`,`visit_date`,`status` FROM `Visits`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // The drop follows the copy so no row is lost, and precedes the rename because a table
            // cannot be renamed onto a name that still exists.
            sql = "DROP TABLE `Visits`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "DROP TABLE `Visits`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // From here on the rebuilt table answers to `Visits`, with the 27 columns created
            // above.
            sql = "ALTER TABLE `_new_Visits` RENAME TO `Visits`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `_new_Visits` RENAME TO `Visits`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        // Runs after the rename so the callback works on the finished `Visits` table; it receives
        // the same handle the statements above used.
        this.callback.onPostMigrate(db);
    }
}
