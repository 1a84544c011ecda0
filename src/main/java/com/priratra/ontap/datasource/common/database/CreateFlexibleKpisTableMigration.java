/*
 * Room migration from schema version 66 to 67 that creates the FlexibleKpis table, keyed by id, in
 * a single statement.
 */
package com.priratra.ontap.datasource.common.database;

public final class CreateFlexibleKpisTableMigration extends androidx.room.migration.Migration {
    public CreateFlexibleKpisTableMigration() {
        super(66, 67);
    }

    /**
     * Should run the necessary migrations.
     *
     * @param database The database instance
     */
    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Only items may be null; documentId is not declared unique here, since the key is id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `FlexibleKpis` (`id` TEXT NOT NULL, `documentId` TEXT NOT NULL, `vendorAccountId` TEXT NOT NULL, `vendorId` TEXT NOT NULL, `chartType` TEXT NOT NULL, `orderInAppScreem` INTEGER NOT NULL, `title` TEXT NOT NULL, `updatedBy` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `items` TEXT, PRIMARY KEY(`id`))");
    }
}
