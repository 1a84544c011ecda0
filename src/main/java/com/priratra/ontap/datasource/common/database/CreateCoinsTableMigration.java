/*
 * Room migration that moves the schema from version 63 to 64 by creating the Coins table; it only
 * adds a table and touches no existing data.
 */
package com.priratra.ontap.datasource.common.database;

public final class CreateCoinsTableMigration extends androidx.room.migration.Migration {
    public CreateCoinsTableMigration() {
        super(63, 64);
    }

    /**
     * Should run the necessary migrations.
     *
     * @param database The database instance
     */
    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // IF NOT EXISTS leaves an already present Coins table unchanged.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Coins` (`id` TEXT NOT NULL, `period` TEXT NOT NULL, `bdr_id` TEXT NOT NULL, `vendor_id` TEXT NOT NULL, `max_coins` INTEGER NOT NULL, `total_coins_earned` INTEGER NOT NULL, `bonus_day_multiplier` INTEGER NOT NULL, `monthly_coins` TEXT, `daily_coins` TEXT, PRIMARY KEY(`id`))");
    }
}
