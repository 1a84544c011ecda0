/*
 * Moves the schema from 70 to 71 by rebuilding Orders. A `_new_Orders` table is created with the
 * target layout, all 13 columns are copied by name, the old table is dropped and the copy takes
 * its name, and then the post-migrate callback runs.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class Migration70To71 extends Migration {
    /**
     * Used only in migrate, for its onPostMigrate hook, after Orders has been renamed back.
     */
    private final AutoMigrationSpec callback = new AppDatabaseMigrations.NoOpPostMigrateCallback5();

    public Migration70To71() {
        // Registers this step for an upgrade from exactly version 70 to version 71.
        super(70, 71);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Statements on a framework SQLiteDatabase go through New Relic's instrumentation
        boolean frameworkDb = (Object) db instanceof SQLiteDatabase;
        // The key is (accountId, orderNumber), so the same order number may appear under different
        // accounts. cancellation is NOT NULL with DEFAULT '', and that default applies only when
        // an insert leaves the column out.
        if (!frameworkDb) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Orders` (`accountId` TEXT NOT NULL, `channel` TEXT NOT NULL, `deliveryDate` TEXT, `discount` REAL NOT NULL, `orderNumber` TEXT NOT NULL, `paymentMethod` TEXT, `placementDate` TEXT NOT NULL, `status` TEXT NOT NULL, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `items` TEXT NOT NULL, `cancellation` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`accountId`, `orderNumber`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_Orders` (`accountId` TEXT NOT NULL, `channel` TEXT NOT NULL, `deliveryDate` TEXT, `discount` REAL NOT NULL, `orderNumber` TEXT NOT NULL, `paymentMethod` TEXT, `placementDate` TEXT NOT NULL, `status` TEXT NOT NULL, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `items` TEXT NOT NULL, `cancellation` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`accountId`, `orderNumber`))");
        }
        // cancellation is copied explicitly, so an old row with a NULL there fails the NOT NULL
        // check and aborts the migration instead of taking the default.
        if (!frameworkDb) {
            db.execSQL("INSERT INTO `_new_Orders` (`orderNumber`,`channel`,`discount`,`tax`,`accountId`,`total`,`placementDate`,`cancellation`,`subtotal`,`paymentMethod`,`deliveryDate`,`items`,`status`) SELECT `orderNumber`,`channel`,`discount`,`tax`,`accountId`,`total`,`placementDate`,`cancellation`,`subtotal`,`paymentMethod`,`deliveryDate`,`items`,`status` FROM `Orders`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_Orders` (`orderNumber`,`channel`,`discount`,`tax`,`accountId`,`total`,`placementDate`,`cancellation`,`subtotal`,`paymentMethod`,`deliveryDate`,`items`,`status`) SELECT `orderNumber`,`channel`,`discount`,`tax`,`accountId`,`total`,`placementDate`,`cancellation`,`subtotal`,`paymentMethod`,`deliveryDate`,`items`,`status` FROM `Orders`");
        }
        if (!frameworkDb) {
            db.execSQL("DROP TABLE `Orders`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `Orders`");
        }
        // This rename must follow the drop, because the name `Orders` has to be free first.
        if (!frameworkDb) {
            db.execSQL("ALTER TABLE `_new_Orders` RENAME TO `Orders`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_Orders` RENAME TO `Orders`");
        }
        this.callback.onPostMigrate(db);
    }
}
