/*
 * Moves the schema from 72 to 73 by rebuilding FlexibleKpis, and during the copy it renames the
 * old column `orderInAppScreem` to `orderInAppScreen`. It keeps the create, copy, drop, rename
 * order and then hands the database to the post-migrate callback.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class Migration72To73 extends Migration {
    /**
     * Used only at the end of migrate, for its onPostMigrate hook.
     */
    private final AutoMigrationSpec callback = new AppDatabaseMigrations.NoOpPostMigrateCallback6();

    public Migration72To73() {
        // Registers this step for an upgrade from exactly version 72 to version 73.
        super(72, 73);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Statements on a framework SQLiteDatabase go through New Relic's instrumentation
        boolean frameworkDb = (Object) db instanceof SQLiteDatabase;
        // items is the only nullable column, and id alone is the primary key.
        if (!frameworkDb) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `_new_FlexibleKpis` (`id` TEXT NOT NULL, `documentId` TEXT NOT NULL, `vendorAccountId` TEXT NOT NULL, `vendorId` TEXT NOT NULL, `chartType` TEXT NOT NULL, `orderInAppScreen` INTEGER NOT NULL, `title` TEXT NOT NULL, `updatedBy` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `items` TEXT, PRIMARY KEY(`id`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_FlexibleKpis` (`id` TEXT NOT NULL, `documentId` TEXT NOT NULL, `vendorAccountId` TEXT NOT NULL, `vendorId` TEXT NOT NULL, `chartType` TEXT NOT NULL, `orderInAppScreen` INTEGER NOT NULL, `title` TEXT NOT NULL, `updatedBy` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `items` TEXT, PRIMARY KEY(`id`))");
        }
        // The SELECT reads `orderInAppScreem` while the INSERT writes `orderInAppScreen`. The two
        // lists pair up by position, so the third value read goes into the third column named, and
        // that is how the value moves to the new name. If the old table has no column with that
        // spelling, the statement fails and the migration aborts.
        if (!frameworkDb) {
            db.execSQL("INSERT INTO `_new_FlexibleKpis` (`updatedBy`,`chartType`,`orderInAppScreen`,`vendorId`,`documentId`,`id`,`title`,`items`,`vendorAccountId`,`updatedAt`) SELECT `updatedBy`,`chartType`,`orderInAppScreem`,`vendorId`,`documentId`,`id`,`title`,`items`,`vendorAccountId`,`updatedAt` FROM `FlexibleKpis`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_FlexibleKpis` (`updatedBy`,`chartType`,`orderInAppScreen`,`vendorId`,`documentId`,`id`,`title`,`items`,`vendorAccountId`,`updatedAt`) SELECT `updatedBy`,`chartType`,`orderInAppScreem`,`vendorId`,`documentId`,`id`,`title`,`items`,`vendorAccountId`,`updatedAt` FROM `FlexibleKpis`");
        }
        if (!frameworkDb) {
            db.execSQL("DROP TABLE `FlexibleKpis`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `FlexibleKpis`");
        }
        // The drop above must run first so that the name `FlexibleKpis` is free for the rename.
        if (!frameworkDb) {
            db.execSQL("ALTER TABLE `_new_FlexibleKpis` RENAME TO `FlexibleKpis`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_FlexibleKpis` RENAME TO `FlexibleKpis`");
        }
        // Runs only after the rebuilt table holds the name FlexibleKpis again.
        this.callback.onPostMigrate(db);
    }
}
