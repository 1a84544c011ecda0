/*
 * Room migration from schema version 77 to 78 that rebuilds `CoverageTask` in four steps: create
 * `_new_CoverageTask` with the target columns, copy every row across, drop the old table, then
 * rename the new one into its place. The new table has exactly nine columns, so any other column
 * the old `CoverageTask` held is discarded along with it. Each statement runs through
 * SQLiteInstrumentation for a framework SQLiteDatabase handle and through the handle's execSQL
 * otherwise, and the four steps must stay in this order.
 */
package com.priratra.ontap.datasource.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class RebuildCoverageTaskTable extends Migration {
    public RebuildCoverageTaskTable() {
        super(77, 78);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        String sql;
        if (!((Object) db instanceof SQLiteDatabase)) {
            // `coins` is declared as plain INTEGER with no DEFAULT clause, whereas the 75-to-76
            // step added it with DEFAULT NULL; IF NOT EXISTS reuses any `_new_CoverageTask`
            // already present rather than replacing it.
            sql = "CREATE TABLE IF NOT EXISTS `_new_CoverageTask` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `account_id` TEXT NOT NULL, `effectiveness_result` TEXT NOT NULL, `is_sponsored` INTEGER NOT NULL, `category` TEXT NOT NULL, `sub_type` TEXT, `task_date` TEXT NOT NULL, `coins` INTEGER, PRIMARY KEY(`id`))";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "CREATE TABLE IF NOT EXISTS `_new_CoverageTask` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `account_id` TEXT NOT NULL, `effectiveness_result` TEXT NOT NULL, `is_sponsored` INTEGER NOT NULL, `category` TEXT NOT NULL, `sub_type` TEXT, `task_date` TEXT NOT NULL, `coins` INTEGER, PRIMARY KEY(`id`))";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // Both name lists are explicit and in the same order, so values match by name rather
            // than by position in the CREATE; the old table must have all nine columns, and a NULL
            // in any column marked NOT NULL above would make the insert fail.
            sql = "INSERT INTO `_new_CoverageTask` (`account_id`,`effectiveness_result`,`sub_type`,`coins`,`name`,`is_sponsored`,`task_date`,`id`,`category`) SELECT `account_id`,`effectiveness_result`,`sub_type`,`coins`,`name`,`is_sponsored`,`task_date`,`id`,`category` FROM `CoverageTask`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "INSERT INTO `_new_CoverageTask` (`account_id`,`effectiveness_result`,`sub_type`,`coins`,`name`,`is_sponsored`,`task_date`,`id`,`category`) SELECT `account_id`,`effectiveness_result`,`sub_type`,`coins`,`name`,`is_sponsored`,`task_date`,`id`,`category` FROM `CoverageTask`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // The drop comes only after the rows are copied, and before the rename, because
            // renaming onto a table name that still exists fails.
            sql = "DROP TABLE `CoverageTask`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "DROP TABLE `CoverageTask`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

        if (!((Object) db instanceof SQLiteDatabase)) {
            // After this rename the table is again reachable as `CoverageTask`, now with only the
            // nine columns created above.
            sql = "ALTER TABLE `_new_CoverageTask` RENAME TO `CoverageTask`";
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            sql = "ALTER TABLE `_new_CoverageTask` RENAME TO `CoverageTask`";
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }

    }
}
