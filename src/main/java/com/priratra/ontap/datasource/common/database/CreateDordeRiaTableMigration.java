/*
 * Room migration from schema version 64 to 65 that creates the DordeRia table keyed by documentId,
 * without copying or altering other tables.
 */
package com.priratra.ontap.datasource.common.database;

public final class CreateDordeRiaTableMigration extends androidx.room.migration.Migration {
    public CreateDordeRiaTableMigration() {
        super(64, 65);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Every column is NOT NULL, so rows written later must supply all of them, including the
        // kpis text.
        String sql = "CREATE TABLE IF NOT EXISTS `DordeRia` (`documentId` TEXT NOT NULL, `bdr_id` TEXT NOT NULL, `period` TEXT NOT NULL, `local_currency_symbol` TEXT NOT NULL, `amount_goal` REAL NOT NULL, `amount_achieved` REAL NOT NULL, `amount_achieved_percent` REAL NOT NULL, `vendor_id` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `updated_by` TEXT NOT NULL, `other_kpi_weight_percent` REAL NOT NULL, `other_kpi_achieved_percent` REAL NOT NULL, `other_kpi_actual_achieve_percent` REAL NOT NULL, `kpis` TEXT NOT NULL, PRIMARY KEY(`documentId`))";
        database.execSQL(sql);
    }
}
