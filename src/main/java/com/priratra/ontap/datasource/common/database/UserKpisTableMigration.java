/*
 * Room migration from schema version 68 to 69 that rebuilds UserKpis through a _new_UserKpis copy,
 * keeping its rows, then calls the stored spec's onPostMigrate hook.
 */
package com.priratra.ontap.datasource.common.database;

public final class UserKpisTableMigration extends androidx.room.migration.Migration {

    private final androidx.room.migration.AutoMigrationSpec callback = new AppDatabaseMigrations.NoOpPostMigrateCallback3();

    public UserKpisTableMigration() {
        super(68, 69);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_UserKpis` (`kpi_id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `unity_of_measure` TEXT NOT NULL, `indicators` TEXT, PRIMARY KEY(`kpi_id`))");
        // Columns are paired by position in the two lists, not by name; a null in any column
        // declared NOT NULL above makes the insert fail.
        database.execSQL("INSERT INTO `_new_UserKpis` (`kpi_id`,`unity_of_measure`,`name`,`category`,`indicators`) SELECT `kpi_id`,`unity_df_measure`,`name`,`category`,`indicators` FROM `UserKpis`");
        database.execSQL("DROP TABLE `UserKpis`");
        database.execSQL("ALTER TABLE `_new_UserKpis` RENAME TO `UserKpis`");
        callback.onPostMigrate(database);
    }
}
