/*
 * Room migration from schema version 65 to 66 that rebuilds the Visits table through a _new_Visits
 * copy so its column definitions can change while its rows survive. The four statements must run
 * in this order: create, copy, drop, rename. The stored AutoMigrationSpec's onPostMigrate hook
 * runs last, after Visits again holds the data.
 */
package com.priratra.ontap.datasource.common.database;

public final class VisitsTableMigration extends androidx.room.migration.Migration {

    private final androidx.room.migration.AutoMigrationSpec callback = new AppDatabaseMigrations.NoOpPostMigrateCallback1();

    public VisitsTableMigration() {
        super(65, 66);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // can_be_reopened gets DEFAULT 0, so an insert that omits it stores 0; the copy below
        // still supplies it explicitly from the old table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Visits` (`id` TEXT NOT NULL, `visit_id` TEXT, `bdr_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `delivery_center_id` TEXT NOT NULL, `sector_id` TEXT, `priority` REAL NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `visit_date` TEXT NOT NULL, `is_gps_compliant` INTEGER, `checkin_latitude` REAL, `checkin_longitude` REAL, `checkout_latitude` REAL, `checkout_longitude` REAL, `start_date_time` TEXT, `end_date_time` TEXT, `exception_report` TEXT, `is_synced` INTEGER NOT NULL, `challenge_id` TEXT, `can_justify` INTEGER NOT NULL, `justification_latitude` REAL, `justification_longitude` REAL, `is_justification_gps_compliant` INTEGER, `justification_date_time` TEXT, `route_finish_justification` TEXT, `count_total_tasks` INTEGER NOT NULL, `can_be_reopened` INTEGER NOT NULL DEFAULT 0, `status_on_end_route` TEXT, PRIMARY KEY(`id`))");
        // Lists all 29 columns, paired with the select list by position; a null in an old column
        // declared NOT NULL in the new table aborts the statement.
        database.execSQL("INSERT INTO `_new_Visits` (`checkin_longitude`,`status_on_end_route`,`challenge_id`,`justification_longitude`,`count_total_tasks`,`type`,`can_be_reopened`,`justification_date_time`,`end_date_time`,`checkin_latitude`,`id`,`exception_report`,`is_justification_gps_compliant`,`can_justify`,`delivery_center_id`,`priority`,`is_synced`,`checkout_longitude`,`account_id`,`is_gps_compliant`,`checkout_latitude`,`sector_id`,`justification_latitude`,`visit_id`,`bdr_id`,`route_finish_justification`,`start_date_time`,`visit_date`,`status`) SELECT `checkin_longitude`,`status_on_end_route`,`challenge_id`,`justification_longitude`,`count_total_tasks`,`type`,`can_be_reopened`,`justification_date_time`,`end_date_time`,`checkin_latitude`,`id`,`exception_report`,`is_justification_gps_compliant`,`can_justify`,`delivery_center_id`,`priority`,`is_synced`,`checkout_longitude`,`account_id`,`is_gps_compliant`,`checkout_latitude`,`sector_id`,`justification_latitude`,`visit_id`,`bdr_id`,`route_finish_justification`,`start_date_time`,`visit_date`,`status` FROM `Visits`");
        database.execSQL("DROP TABLE `Visits`");
        // Renaming only after the drop works because the drop frees the Visits name for the
        // rebuilt table.
        database.execSQL("ALTER TABLE `_new_Visits` RENAME TO `Visits`");
        callback.onPostMigrate(database);
    }
}
