/*
 * Upgrades the app's SQLite database one schema version at a time, using hand-written Room
 * Migration objects that run raw SQL, along with seven AutoMigrationSpec classes whose
 * post-migrate hook is empty. When Room opens an older file it chains the Migration objects by
 * their start and end versions and calls each migrate with the same SupportSQLiteDatabase. Most
 * column additions first ask isFieldExist whether the column is already there, so meeting an
 * existing column does not make ALTER TABLE throw. Column type or constraint changes are done by
 * renaming the table, creating the new shape, copying rows and dropping the old table. Some later
 * steps catch SQLiteException and only log it, so migrate still returns normally; the others let
 * the exception propagate and stop the upgrade.
 */
package com.priratra.ontap.datasource.common.database

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.sqlite.SQLiteException
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.priratra.ontap.common.log.Logger

/**
 * Turns off the naming inspections for the upper-case MIGRATION_x_y properties and the NoOp class
 * names in this object.
 */
@Suppress("PropertyName", "FunctionName")
object AppDatabaseMigrations {
    /**
     * Table names used through constants. Several statements below spell the same names as
     * literals, so changing a constant leaves those literals unchanged.
     */
    private const val TABLE_ACCOUNTS = "Accounts"
    private const val TABLE_TASK = "Task"
    private const val TABLE_CATEGORIES = "Categories"
    /**
     * The justification table's name as it stands in the database. It is read by MIGRATION_3_4,
     * MIGRATION_16_17 and MIGRATION_48_49, and MIGRATION_48_49 drops it.
     */
    private const val TABLE_TASK_JUSTIFICATION = "MelreRio"
    private const val TABLE_TASK_IMAGE = "TaskImage"

    private const val COLUMN_ACCOUNT_ID = "account_id"
    private const val COLUMN_TASK_TYPE = "task_type"
    private const val COLUMN_TASK_CONFIG_ID = "ir_task_config_id"
    private const val COLUMN_CATEGORY = "category"
    private const val COLUMN_TEMPLATE_ID = "template_id"
    private const val COLUMN_KEY = "key"
    private const val COLUMN_SUBTASK_ID = "subtask_id"
    private const val COLUMN_CREATION_DATE = "creation_date"
    private const val COLUMN_JUSTIFIED_DATE = "justified_date"
    private const val COLUMN_END_DATE = "end_date"
    private const val COLUMN_START_DATE = "start_date"
    /**
     * Holds the latitude column name, not a date column. MIGRATION_20_21 uses it to test for
     * justification_latitude before adding it.
     */
    private const val COLUMN_JUSTIFICATION_DATE = "justification_latitude"
    private const val COLUMN_JUSTIFICATION_LONGITUDE = "justification_longitude"
    private const val COLUMN_JUSTIFICATION_GPS_COMPLIANT = "is_justification_gps_compliant"
    private const val COLUMN_JUSTIFICATION_DATE_TIME = "justification_date_time"
    private const val COLUMN_JUSTIFICATION_ROUTE_FINISH = "route_finish_justification"
    private const val COLUMN_PILLAR_ID = "pillar_id"
    private const val COLUMN_CAN_JUSTIFY = "can_justify"
    private const val COLUMN_TASK_SUB_TYPE = "sub_type"
    private const val COLUMN_CONTACTS = "contacts"
    private const val COLUMN_IS_PICTURE_REQUIRED = "is_picture_required"
    private const val COLUMN_COUNT_TOTAL_TASKS = "count_total_tasks"
    private const val COLUMN_JUSTIFICATION = "justification"
    private const val COLUMN_TASK_STATUS = "task_status"
    private const val COLUMN_TASK_PREVIOUS_JUSTIFICATION = "previous_justification"
    private const val COLUMN_TASK_OVERVIEW_TAGS = "tags"

    /**
     * Each fragment starts with a space and ends with a comma, so the two can be joined and placed
     * between two column definitions in the MidaLin CREATE statements.
     */
    private const val POC_KPI_TARGET = " `target` REAL,"
    private const val POC_KPI_TREND = " `trend` REAL,"

    private const val TABLE_RELATED_SUBTASK = "RelatedSubTask"
    private const val TABLE_VISITS = "Visits"
    private const val TABLE_TASK_OVERVIEW = "TaskOverview"
    private const val TABLE_VISIT_JUSTIFICATION = "SelneDor"

    /**
     * Ends with two closing brackets, one for the key list and one for the column list, so it can
     * only be the last fragment of a CREATE TABLE.
     */
    private const val ACCOUNT_ID_PRIMARY_KEY = "PRIMARY KEY(`accountId`))"
    /**
     * Ends with a comma and a space, so it must be followed by another column definition.
     */
    private const val ACCOUNT_ID_TEXT_NOT_NULL = "`accountId` TEXT NOT NULL, "

    private const val RENAME_ORDERS_TABLE = "ALTER TABLE Orders RENAME TO Orders_old_table"
    /**
     * Every one of these specs has an empty onPostMigrate, so an auto migration that names one
     * runs nothing after Room's generated SQL.
     */
    class NoOpPostMigrateCallback1 : AutoMigrationSpec { override fun onPostMigrate(db: SupportSQLiteDatabase) {} }
    class NoOpPostMigrateCallback2 : AutoMigrationSpec { override fun onPostMigrate(db: SupportSQLiteDatabase) {} }
    class NoOpPostMigrateCallback3 : AutoMigrationSpec { override fun onPostMigrate(db: SupportSQLiteDatabase) {} }
    class NoOpPostMigrateCallback4 : AutoMigrationSpec { override fun onPostMigrate(db: SupportSQLiteDatabase) {} }
    class NoOpPostMigrateCallback5 : AutoMigrationSpec { override fun onPostMigrate(db: SupportSQLiteDatabase) {} }
    class NoOpPostMigrateCallback6 : AutoMigrationSpec { override fun onPostMigrate(db: SupportSQLiteDatabase) {} }
    class NoOpPostMigrateCallback7 : AutoMigrationSpec { override fun onPostMigrate(db: SupportSQLiteDatabase) {} }

    /**
     * Creates two tables. With IF NOT EXISTS, an existing table is left as it is and its rows are
     * kept.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The composite key allows one row for each account and flag_id pair, so the same
            // flag_id can appear under different accounts.
            db.execSQL("CREATE TABLE IF NOT EXISTS `SollaLio` ( `account_id` TEXT NOT NULL, `flag_domain` TEXT NOT NULL, `flag_id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`account_id`, `flag_id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `BdrProfile` (`bdr_id` TEXT NOT NULL, `name` TEXT, `profile_photo` TEXT, `profile_photo_content_type` TEXT, PRIMARY KEY(`bdr_id`))")
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // SQLite rejects ADD COLUMN ... NOT NULL unless the column has a non-NULL default. The
            // '' default fills every existing row with an empty string.
            if (!isFieldExist(db, TABLE_TASK, COLUMN_TEMPLATE_ID))
                db.execSQL("ALTER TABLE Task ADD COLUMN template_id TEXT DEFAULT '' NOT NULL")
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Four separate checks, so a table that already has some of these columns only gets
            // the ones it lacks.
            if (!isFieldExist(db, TABLE_TASK_JUSTIFICATION, COLUMN_ACCOUNT_ID))
                db.execSQL("ALTER TABLE MelreRio ADD COLUMN account_id TEXT DEFAULT '' NOT NULL")

            if (!isFieldExist(db, TABLE_TASK_JUSTIFICATION, COLUMN_TASK_TYPE))
                db.execSQL("ALTER TABLE MelreRio ADD COLUMN task_type TEXT DEFAULT '' NOT NULL")

            if (!isFieldExist(db, TABLE_TASK_JUSTIFICATION, COLUMN_CATEGORY))
                db.execSQL("ALTER TABLE MelreRio ADD COLUMN category TEXT DEFAULT '' NOT NULL")

            if (!isFieldExist(db, TABLE_TASK_JUSTIFICATION, COLUMN_TEMPLATE_ID))
                db.execSQL("ALTER TABLE MelreRio ADD COLUMN template_id TEXT DEFAULT '' NOT NULL")
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Case is quoted because CASE is an SQL keyword. IF EXISTS makes this a no-op when the
            // table is absent.
            db.execSQL("DROP TABLE IF EXISTS `Case`")
        }
    }

    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Tickets` (`id` TEXT NOT NULL, `requesterId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `subject` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `createDate` TEXT NOT NULL, `updateDate` TEXT NOT NULL,  PRIMARY KEY(`id`))")
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // key is quoted because KEY is an SQL keyword in SQLite. The COLUMN_KEY constant holds
            // it without quotes, which is enough for the cursor lookup in isFieldExist.
            if (!isFieldExist(db, TABLE_VISIT_JUSTIFICATION, COLUMN_KEY))
                db.execSQL("ALTER TABLE SelneDor ADD COLUMN `key` TEXT DEFAULT '' NOT NULL")
        }
    }

    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_CATEGORIES, COLUMN_PILLAR_ID))
                db.execSQL("ALTER TABLE Categories ADD COLUMN pillar_id TEXT DEFAULT '' NOT NULL")

            // order is quoted because ORDER is an SQL keyword.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Pillars` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Keyed by accountId alone, so this table holds at most one KPI row for each account.
            db.execSQL("CREATE TABLE IF NOT EXISTS `MidaLin` (`accountId` TEXT NOT NULL,  `category` INTEGER NOT NULL, `KPIType` INTEGER NOT NULL, `actual` REAL NOT NULL, `month` REAL, `chartTypeForMonth` TEXT, `previousMonth` REAL, `chartTypeForPreviousMonth` TEXT, `previousYear` REAL, `chartTypeForPreviousYear` INTEGER, `target` REAL, `trend` REAL, PRIMARY KEY(`accountId`))")
        }
    }

    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // start_date and end_date are checked one at a time, so a table that already has one
            // of them only gets the other.
            if (!isFieldExist(db, TABLE_TASK, COLUMN_START_DATE))
                db.execSQL("ALTER TABLE Task ADD COLUMN start_date TEXT DEFAULT '' NOT NULL")

            if (!isFieldExist(db, TABLE_TASK, COLUMN_END_DATE))
                db.execSQL("ALTER TABLE Task ADD COLUMN end_date TEXT DEFAULT '' NOT NULL")
        }
    }

    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Only unanswered tasks whose two dates are both still the '' default added in
            // MIGRATION_9_10 are filled. They get a range from the epoch start to the current UTC
            // day. A task with only one blank date is not changed.
            db.execSQL("""UPDATE Task 
                                SET start_date = date('1970-01-01'),
                                    end_date = date('now') 
                                WHERE start_date = '' 
                                AND end_date = '' 
                                AND is_answered = 0""")
        }
    }

    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_TASK, COLUMN_TASK_CONFIG_ID))
                db.execSQL("ALTER TABLE Task ADD COLUMN ir_task_config_id TEXT DEFAULT '' NOT NULL")
        }
    }

    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Without IF EXISTS, this throws when MidaLin is absent. There is no try here, so the
            // migration step fails. Existing KPI rows are discarded, not copied.
            db.execSQL("DROP TABLE 'MidaLin'")

            // Joined together, the fragments give "`accountId` TEXT NOT NULL,  `category` TEXT NOT
            // NULL, ... `target` REAL, `trend` REAL, ... `percentageTargetToMonth` REAL, PRIMARY
            // KEY(`accountId`))", where the last constant closes both the key and the table.
            db.execSQL("CREATE TABLE `MidaLin` ($ACCOUNT_ID_TEXT_NOT_NULL" +
                    " `category` TEXT NOT NULL, " +
                    "`kpiType` TEXT NOT NULL, " +
                    "`actualKpiType` REAL, " +
                    "`monthKpiType` REAL, " +
                    "`previousMonthKpiType` REAL, " +
                    "`monthOfThePreviousYearKpiValue` REAL," +
                    "$POC_KPI_TARGET$POC_KPI_TREND" +
                    " `percentageMonthToPreviousMonth` REAL, " +
                    "`percentageMonthToPreviousYear` REAL, " +
                    "`percentageTargetToMonth` REAL, " +
                    ACCOUNT_ID_PRIMARY_KEY)
        }
    }

    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // As in MIGRATION_12_13, there is no IF EXISTS and no try, so a missing MidaLin stops
            // the step. The rows it held are not carried over.
            db.execSQL("DROP TABLE 'MidaLin'")

            // The key moves from accountId to id, so one account can now have several MidaLin rows.
            db.execSQL("CREATE TABLE `MidaLin` (`id` INTEGER NOT NULL," +
                    ACCOUNT_ID_TEXT_NOT_NULL +
                    " `category` TEXT NOT NULL, " +
                    "`kpiType` TEXT NOT NULL, " +
                    "`actualKpiType` REAL, " +
                    "`monthKpiType` REAL, " +
                    "`previousMonthKpiType` REAL, " +
                    "`monthOfThePreviousYearKpiValue` REAL," +
                    "$POC_KPI_TARGET$POC_KPI_TREND" +
                    " `percentageMonthToPreviousMonth` REAL, " +
                    "`percentageMonthToPreviousYear` REAL, " +
                    "`percentageTargetToMonth` REAL, " +
                    "PRIMARY KEY(`id`))")
        }
    }

    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Keyed by name alone, so two tasks cannot store images with the same name.
            db.execSQL("CREATE TABLE IF NOT EXISTS `TaskImage` (`name` TEXT NOT NULL, `task_id` TEXT NOT NULL, `url` TEXT, PRIMARY KEY(`name`))")
        }
    }

    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_TASK_IMAGE, COLUMN_CREATION_DATE))
                // No default, so every existing image row gets NULL in creation_date.
                db.execSQL("ALTER TABLE TaskImage ADD COLUMN creation_date TEXT")
        }
    }

    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_TASK, COLUMN_JUSTIFIED_DATE))
                db.execSQL("ALTER TABLE Task ADD COLUMN justified_date TEXT DEFAULT '' NOT NULL")

            // For each task with a MelreRio row, keeps only the date part of that row's
            // executed_date, so 'YYYY-MM-DD HH:MM:SS' becomes 'YYYY-MM-DD'. Tasks without such a
            // row keep the '' default. This runs even when the column already existed, and it
            // overwrites any value there.
            db.execSQL("""UPDATE Task
                    SET justified_date = (SELECT STRFTIME('%Y-%m-%d', executed_date)
                                            FROM MelreRio
                                            WHERE task_id = Task.id) 
                    WHERE EXISTS (SELECT *
                                    FROM MelreRio
                                    WHERE task_id = Task.id)""")
        }
    }

    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_VISITS, COLUMN_CAN_JUSTIFY))
                // Existing visits get 1 from the default before the UPDATE below changes some of
                // them.
                db.execSQL("ALTER TABLE Visits ADD COLUMN can_justify INTEGER DEFAULT (1) NOT NULL")

            // Any visit that has at least one answered task gets 0. This runs whether or not the
            // column was just added, so existing values are recomputed.
            db.execSQL("""UPDATE Visits
                    SET can_justify = 0
                    WHERE EXISTS (SELECT *
                                    FROM ${TABLE_TASK}
                                    WHERE is_answered = 1 AND visit_id = Visits.visit_id)""")
        }
    }

    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `EndRoute` " +
                    "(`id` TEXT NOT NULL, " +
                    "`key` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL," +
                    "`extra_description` TEXT, " +
                    "`visible` INTEGER NOT NULL," +
                    "PRIMARY KEY(`id`))")

        }
    }

    val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Renaming first keeps the old rows available while a table with the new constraints
            // is created under the original name.
            db.execSQL(" ALTER TABLE Orders RENAME TO Orders_old")

            // Primary key is (accountId, orderNumber). deliveryDate and placementDate are the only
            // columns that allow NULL.
            db.execSQL("""CREATE TABLE IF NOT EXISTS `Orders`
                (
                    accountId	TEXT NOT NULL,
                    channel	TEXT NOT NULL,
                    deliveryDate	TEXT NULL,
                    discount	REAL NOT NULL,
                    orderNumber	TEXT NOT NULL,
                    paymentMethod	TEXT NOT NULL,
                    paymentTerm	REAL NOT NULL,
                    placementDate	TEXT NULL,
                    status	TEXT NOT NULL,
                    subtotal REAL NOT NULL,
                    tax	REAL NOT NULL,
                    total REAL NOT NULL,
                    items TEXT NOT NULL,
                    PRIMARY KEY(`accountId`,`orderNumber`)
                )""")

            // Both sides name their columns, so the column order of Orders_old does not matter.
            // Old columns not in the list are not copied. A NULL in a NOT NULL target column makes
            // this throw, and since nothing catches it the step fails.
            db.execSQL("""                INSERT INTO Orders 
                            (
                                 accountId,
                                 channel,
                                 deliveryDate,
                                 discount,
                                 orderNumber,
                                 paymentMethod,
                                 paymentTerm,
                                 placementDate,
                                 status,
                                 subtotal,
                                 tax,
                                 total,
                                 items
                            )
                SELECT accountId,
                         channel,
                         deliveryDate,
                         discount,
                         orderNumber,
                         paymentMethod,
                         paymentTerm,
                         placementDate,
                         status,
                         subtotal,
                         tax,
                         total,
                         items
                FROM Orders_old""")
            // Dropped only after the copy, so an earlier failure leaves Orders_old and its rows in
            // place.
            db.execSQL("DROP TABLE Orders_old")
        }
    }

    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // All five are added without defaults, so existing visits get NULL until the UPDATE
            // below fills some of them.
            if (!isFieldExist(db, TABLE_VISITS, COLUMN_JUSTIFICATION_DATE))
                db.execSQL("ALTER TABLE Visits ADD COLUMN justification_latitude REAL")

            if (!isFieldExist(db, TABLE_VISITS, COLUMN_JUSTIFICATION_LONGITUDE))
                db.execSQL("ALTER TABLE Visits ADD COLUMN justification_longitude REAL")

            if (!isFieldExist(db, TABLE_VISITS, COLUMN_JUSTIFICATION_GPS_COMPLIANT))
                db.execSQL("ALTER TABLE Visits ADD COLUMN is_justification_gps_compliant INTEGER")

            if (!isFieldExist(db, TABLE_VISITS, COLUMN_JUSTIFICATION_DATE_TIME))
                db.execSQL("ALTER TABLE Visits ADD COLUMN justification_date_time TEXT")

            if (!isFieldExist(db, TABLE_VISITS, COLUMN_JUSTIFICATION_ROUTE_FINISH))
                db.execSQL("ALTER TABLE Visits ADD COLUMN route_finish_justification TEXT")

            // Moves the checkout position, GPS flag and end time into the new justification
            // columns. This only applies to unsynced NOT_COMPLETED visits that have an exception
            // report.
            db.execSQL("""UPDATE Visits
                    SET justification_latitude = checkout_latitude,
                        justification_longitude = checkout_longitude,
                        is_justification_gps_compliant = is_gps_compliant,
                        justification_date_time = end_date_time                    
                    WHERE status = 'NOT_COMPLETED' 
                    AND exception_report IS NOT NULL 
                    AND is_synced = 0""")

            // Must run after the copy above, which reads these same columns. Running it first
            // would copy NULLs. The WHERE clause matches the copy's, so the same rows are cleared.
            db.execSQL("""UPDATE Visits
                    SET checkout_latitude = null,
                        checkout_longitude = null,
                        is_gps_compliant = null,
                        end_date_time = null                    
                    WHERE status = 'NOT_COMPLETED'
                    AND exception_report IS NOT NULL 
                    AND is_synced = 0""")

        }
    }

    /**
     * Keyed by accountId, so there is one history row for each account.
     */
    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `TaskHistory` " +
                    "(`accountId` TEXT NOT NULL, " +
                    "`openTasksCount` INTEGER NOT NULL, " +
                    "`effectiveTasksCount` INTEGER NOT NULL," +
                    "`nonEffectiveTasksCount` INTEGER NOT NULL, " +
                    "`period` TEXT NOT NULL," +
                    "`openTasks`TEXT NOT NULL," +
                    "`effectiveTasks` TEXT NOT NULL," +
                    "`nonEffectiveTasks` TEXT NOT NULL ," +
                    "PRIMARY KEY(`accountId`))")
        }
    }

    val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // MidaLin rows are dropped, not converted. CategoryWithMidaLin starts empty.
            db.execSQL("DROP TABLE IF EXISTS `MidaLin`")

            // IF NOT EXISTS lets MIGRATION_25_26 run the same statement later without failing.
            db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryWithMidaLin` " +
                    "(`accountId` TEXT NOT NULL, " +
                    "`shortDate` TEXT NOT NULL," +
                    "`categories` TEXT NOT NULL," +
                    "PRIMARY KEY(`accountId`))")
        }
    }

    val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_VISITS, COLUMN_COUNT_TOTAL_TASKS))
                db.execSQL("ALTER TABLE `Visits` ADD COLUMN count_total_tasks INTEGER DEFAULT 0 NOT NULL")
        }
    }

    val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_TASK, COLUMN_JUSTIFICATION))
                db.execSQL("ALTER TABLE `Task` ADD COLUMN justification TEXT")

            if (!isFieldExist(db, TABLE_TASK, COLUMN_TASK_STATUS))
                db.execSQL("ALTER TABLE `Task` ADD COLUMN task_status TEXT DEFAULT '' NOT NULL")
        }
    }

    val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Repeats MIGRATION_22_23. After that step, both statements are no-ops. On a database
            // where MidaLin still exists, the drop discards its rows and the create gives an empty
            // CategoryWithMidaLin.
            db.execSQL("DROP TABLE IF EXISTS `MidaLin`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryWithMidaLin` " +
                    "(`accountId` TEXT NOT NULL, " +
                    "`shortDate` TEXT NOT NULL," +
                    "`categories` TEXT NOT NULL," +
                    "PRIMARY KEY(`accountId`))")
        }
    }

    val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The id is assigned by SQLite through AUTOINCREMENT, so inserts can leave it out.
            db.execSQL("CREATE TABLE IF NOT EXISTS `$TABLE_TASK_OVERVIEW` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `account_ids` TEXT NOT NULL)")
        }
    }
    val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_TASK, COLUMN_TASK_PREVIOUS_JUSTIFICATION))
                // Nullable with no default, so existing tasks get NULL.
                db.execSQL("ALTER TABLE `Task` ADD COLUMN previous_justification TEXT")
        }
    }

    val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoSubTask` " +
                    "(`photo_recognition_id` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL," +
                    "`ir_task_config_id` TEXT NOT NULL, " +
                    "`task_id` TEXT NOT NULL," +
                    "`account_id`TEXT NOT NULL," +
                    "PRIMARY KEY(`photo_recognition_id`))")
        }
    }
    val MIGRATION_29_30 = object : Migration(29, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // tags is added as nullable TEXT, so existing overview rows get NULL.
            if (!isFieldExist(db, TABLE_TASK_OVERVIEW,COLUMN_TASK_OVERVIEW_TAGS))
                db.execSQL("ALTER TABLE $TABLE_TASK_OVERVIEW ADD COLUMN $COLUMN_TASK_OVERVIEW_TAGS TEXT")
        }
    }

    val MIGRATION_30_31 = object : Migration(30, 31) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The rebuild only happens when is_picture_required is present. If isFieldExist fails,
            // it returns false and nothing is done.
            if (isFieldExist(db, TABLE_RELATED_SUBTASK, COLUMN_IS_PICTURE_REQUIRED)) {
                // The new table keeps only the six columns listed, so is_picture_required and any
                // other column are dropped. There is no IF NOT EXISTS, so a RelatedSubTask_Backup
                // left from an earlier run makes this throw.
                db.execSQL("CREATE TABLE `RelatedSubTask_Backup` ( `id` TEXT NOT NULL, `title` TEXT NOT NULL, `is_required` INTEGER NOT NULL, `response_type` TEXT NOT NULL, `options` TEXT, `option_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // With no target column list, the six selected columns fill the backup table by
                // position, in the order of its CREATE.
                db.execSQL("INSERT INTO RelatedSubTask_Backup SELECT id, title, is_required, response_type, options, option_id FROM RelatedSubTask")
                db.execSQL("DROP TABLE RelatedSubTask")
                // Renaming the backup after the drop gives the original name back to the new
                // shape.
                db.execSQL("ALTER TABLE RelatedSubTask_Backup RENAME to RelatedSubTask")
            }
        }
    }

    val MIGRATION_31_32 = object : Migration(31, 32) {
        override fun migrate(db: SupportSQLiteDatabase) {

            // Renames to the name the INSERT and DROP below read. All three must use the same
            // name.
            db.execSQL(RENAME_ORDERS_TABLE)

            // paymentMethod and paymentTerm now allow NULL, while placementDate becomes NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Orders`(" +
                    " accountId\tTEXT NOT NULL," +
                    " channel TEXT NOT NULL," +
                    " deliveryDate\tTEXT NULL," +
                    " discount\tREAL NOT NULL," +
                    " orderNumber TEXT NOT NULL," +
                    " paymentMethod\tTEXT NULL," +
                    " paymentTerm\tREAL NULL," +
                    " placementDate TEXT NOT NULL," +
                    " status\tTEXT NOT NULL," +
                    " subtotal REAL NOT NULL," +
                    " tax\tREAL NOT NULL," +
                    " total REAL NOT NULL," +
                    " items TEXT NOT NULL," +
                    " PRIMARY KEY(`accountId`,`orderNumber`) )")

            // Rows are copied column by column by name. A NULL placementDate in Orders_old_table
            // would break the new NOT NULL rule and make the step throw.
            db.execSQL(""" INSERT INTO Orders ( accountId, channel, deliveryDate, discount, orderNumber, paymentMethod, paymentTerm, placementDate, status, subtotal, tax, total, items ) SELECT accountId, channel, deliveryDate,        discount, orderNumber, paymentMethod,        paymentTerm, placementDate, status,        subtotal, tax,total,        items FROM Orders_old_table """)

            db.execSQL("""DROP TABLE 
                                    Orders_old_table""")
        }
    }

    val MIGRATION_32_33 = object : Migration(32, 33) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // requesterId, description and updateDate now allow NULL. The other columns stay NOT
            // NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Tickets_backup`" +
                    "\n  (" +
                    "\n     `id`          TEXT NOT NULL," +
                    "\n     `requesterId` TEXT NULL," +
                    "\n     `accountId`   TEXT NOT NULL," +
                    "\n     `subject`     TEXT NOT NULL," +
                    "\n     `description` TEXT NULL," +
                    "\n     `status`      TEXT NOT NULL," +
                    "\n     `createDate`  TEXT NOT NULL," +
                    "\n     `updateDate`  TEXT NULL," +
                    "\n     PRIMARY KEY(`id`)" +
                    "\n  ) ")

            // With no target column list, the eight selected columns fill Tickets_backup by
            // position, so their order must match its CREATE.
            db.execSQL("INSERT INTO Tickets_backup " +
                    "\nSELECT   id," +
                    "\n         requesterId," +
                    "\n         accountId," +
                    "\n         subject," +
                    "\n         description," +
                    "\n         status," +
                    "\n         createDate," +
                    "\n         updateDate " +
                    "\nFROM Tickets")

            db.execSQL("DROP TABLE Tickets")
            // SQLite matches table names without regard to ASCII case, so Tickets_Backup finds the
            // Tickets_backup table created above.
            db.execSQL("ALTER TABLE Tickets_Backup RENAME to Tickets")
        }
    }

    val MIGRATION_33_34 = object : Migration(33, 34) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_TASK_IMAGE, COLUMN_SUBTASK_ID))
                // subtask_id is nullable, so existing images get NULL.
                db.execSQL("ALTER TABLE `$TABLE_TASK_IMAGE` ADD COLUMN $COLUMN_SUBTASK_ID TEXT")
        }
    }

    val MIGRATION_34_35 = object : Migration(34, 35) {
        override fun migrate(db: SupportSQLiteDatabase) {

            // Makes the name Accounts_old, which the INSERT and DROP below read.
            db.execSQL(" ALTER TABLE $TABLE_ACCOUNTS RENAME TO ${TABLE_ACCOUNTS}_old")

            db.execSQL("CREATE TABLE IF NOT EXISTS `$TABLE_ACCOUNTS` (" +
                    "\n                    account_id TEXT NOT NULL, name TEXT NOT NULL, delivery_center_id TEXT," +
                    "\n                    sector_id TEXT, tax_id TEXT, segment TEXT," +
                    "\n                    payment_method TEXT, is_synced INTEGER NOT NULL, challenge_id TEXT," +
                    "\n                    address TEXT, city TEXT, latitude REAL," +
                    "\n                    longitude REAL, state TEXT, zip_code TEXT," +
                    "\n                    owner_email TEXT, owner_first_name TEXT, owner_last_name TEXT," +
                    "\n                    owner_phone TEXT, credit_available REAL, credit_balance REAL," +
                    "\n                    credit_consumption REAL, credit_overdue REAL, credit_payment_terms TEXT," +
                    "\n                    credit_total REAL, credit_updated_at TEXT, PRIMARY KEY(`account_id`)" +
                    "\n               )")

            // Copies all 26 columns by name. Columns only in Accounts_old are not carried over.
            db.execSQL(" INSERT INTO $TABLE_ACCOUNTS \n" +
                    " (\n" +
                    "      account_id, name, delivery_center_id, sector_id,\n" +
                    "      tax_id, segment, payment_method, is_synced,\n" +
                    "      challenge_id, address, city, latitude,\n" +
                    "      longitude, state, zip_code, owner_email,\n" +
                    "      owner_first_name, owner_last_name, owner_phone, credit_available,\n" +
                    "      credit_balance, credit_consumption, credit_overdue, credit_payment_terms,\n" +
                    "      credit_total, credit_updated_at\n" +
                    " )\n" +
                    " SELECT account_id, name, delivery_center_id, sector_id,\n" +
                    "      tax_id, segment, payment_method, is_synced,\n" +
                    "      challenge_id, address, city, latitude,\n" +
                    "      longitude, state, zip_code, owner_email,\n" +
                    "      owner_first_name, owner_last_name, owner_phone, credit_available,\n" +
                    "      credit_balance, credit_consumption, credit_overdue, credit_payment_terms,\n" +
                    "      credit_total, credit_updated_at                    \n" +
                    "FROM ${TABLE_ACCOUNTS}_old")

            // The old table is dropped only after the copy succeeds.
            db.execSQL("DROP TABLE ${TABLE_ACCOUNTS}_old")
        }
    }

    val MIGRATION_35_36 = object : Migration(35, 36) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, TABLE_TASK, COLUMN_TASK_SUB_TYPE))
                // sub_type is added as nullable TEXT. MIGRATION_39_40 also tries to add it, so its
                // catch handles that case.
                db.execSQL("ALTER TABLE `$TABLE_TASK` ADD COLUMN $COLUMN_TASK_SUB_TYPE TEXT")
        }
    }

    val MIGRATION_36_37 = object : Migration(36, 37) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // With an AUTOINCREMENT id as the key, more than one row can share an accountId.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Rewards` " +
                    "( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`accountId` TEXT NOT NULL, " +
                    " `actualPoints` INTEGER NOT NULL, " +
                    "`startedDate` TEXT, " +
                    "`listOfRecentRedemptions` TEXT, " +
                    "`listOfCompletedChallenges` TEXT, " +
                    "`listOfRedemptionSuggestions` TEXT, " +
                    "`completedChallenges` INTEGER NOT NULL, " +
                    "`earnedPointsOfCompletedChallenges` INTEGER NOT NULL)")
        }
    }

    val MIGRATION_37_38 = object : Migration(37, 38) {
        override fun migrate(db: SupportSQLiteDatabase) {
            if (!isFieldExist(db, "BdrProfile", "third_party_bdr"))
                // Uses literal names instead of constants. The column allows NULL.
                db.execSQL("ALTER TABLE `BdrProfile` ADD COLUMN third_party_bdr INTEGER")
        }
    }

    val MIGRATION_38_39 = object : Migration(38, 39) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Neither table has an account key. Each row gets its own AUTOINCREMENT id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `BdrTaskHistoryGroup` " +
                    "( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    " `openTasksCount` INTEGER NOT NULL, " +
                    " `effectiveTasksCount` INTEGER NOT NULL," +
                    "" + " `nonEffectiveTasksCount` INTEGER NOT NULL,  " +
                    "`period` TEXT NOT NULL, " +
                    "`openTasks`TEXT NOT NULL, " +
                    "`effectiveTasks` TEXT NOT NULL, " +
                    "`nonEffectiveTasks` TEXT NOT NULL" +
                    " )")

            db.execSQL("CREATE TABLE IF NOT EXISTS `BdrTaskHistoryAccount` " +
                    "( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "`taskId` TEXT " +
                    ",`accountId` TEXT NOT NULL " +
                    ",`visitToday` TEXT NOT NULL " +
                    ",`name` TEXT " +
                    ")")
        }
    }

    val MIGRATION_39_40 = object : Migration(39, 40) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both ALTERs share one try and neither is guarded by isFieldExist. If the first
            // throws, for example because arrangement exists, the second is skipped. Any
            // SQLiteException is only logged, and migrate returns normally.
            try {
                db.execSQL("ALTER TABLE `SubTask` ADD COLUMN arrangement INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE `$TABLE_TASK` ADD COLUMN $COLUMN_TASK_SUB_TYPE TEXT")
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_39_40", e.message)
            }
        }
    }

    val MIGRATION_40_41 = object : Migration(40, 41) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The rename and create are outside the try, so a failure in either one stops the
            // step.
            db.execSQL("ALTER TABLE `Rewards` RENAME TO `Rewards_old`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Rewards` " +
                    "( `accountId` TEXT PRIMARY KEY NOT NULL, " +
                    " `actualPoints` INTEGER NOT NULL, " +
                    "`startDate` TEXT NOT NULL, " +
                    "`listOfRecentRedemptions` TEXT NOT NULL, " +
                    "`listOfCompletedChallenges` TEXT NOT NULL, " +
                    "`listOfRedemptionSuggestions` TEXT NOT NULL, " +
                    "`completedChallenges` INTEGER NOT NULL, " +
                    "`earnedPointsOfCompletedChallenges` INTEGER NOT NULL)")
            // The first copy reads startDate and earnPontsOfCompletedChallenges from Rewards_old.
            // If SQLite rejects the statement, the catch logs it and runs the fallback copy below.
            try {
                db.execSQL(
                    """
                        INSERT INTO `Rewards` ( accountId, actualPoints, startDate, listOfRecentRedemptions, listOfCompletedChallenges, listOfRedemptionSuggestions, completedChallenges, earnedPointsOfCompletedChallenges )
                        SELECT accountId, actualPoints, startDate, listOfRecentRedemptions,
                            listOfCompletedChallenges, listOfRedemptionSuggestions, completedChallenges,
                            earnedPontsOfCompletedChallenges
                        FROM `Rewards_old`
                    """.trimIndent()
                )
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_40_41", e.message)

                // Falls back to the column names created by MIGRATION_36_37. That table may hold
                // several rows for one account, of which the last one copied stays, and nulls in
                // startedDate and the lists, which become an empty date or list.
                db.execSQL(
                    """
                        INSERT OR REPLACE INTO `Rewards` ( accountId, actualPoints, startDate, listOfRecentRedemptions, listOfCompletedChallenges, listOfRedemptionSuggestions, completedChallenges, earnedPointsOfCompletedChallenges )
                        SELECT accountId, actualPoints, COALESCE(startedDate, ?), COALESCE(listOfRecentRedemptions, ?),
                            COALESCE(listOfCompletedChallenges, ?), COALESCE(listOfRedemptionSuggestions, ?), completedChallenges,
                            earnedPointsOfCompletedChallenges
                        FROM `Rewards_old`
                    """.trimIndent(), arrayOf("", "[]", "[]", "[]")
                )
            }
            // Runs after whichever copy succeeded. If the fallback also throws, the step fails
            // before this line and Rewards_old is left in place.
            db.execSQL("DROP TABLE `Rewards_old`")
        }
    }

    val MIGRATION_41_42 = object : Migration(41, 42) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try {
                // jump_position allows NULL. If the column exists or SubTaskOption is missing, the
                // exception is logged and the step completes.
                db.execSQL("ALTER TABLE `SubTaskOption` ADD COLUMN jump_position INTEGER")
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_41_42", e.message)
            }
        }
    }

    val MIGRATION_42_43 = object : Migration(42, 43) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try {
                // Default 0, so existing tasks start as not route-finished. This is not guarded,
                // so an existing column is only logged.
                db.execSQL("ALTER TABLE `$TABLE_TASK` ADD COLUMN is_route_finished INTEGER DEFAULT 0 NOT NULL " )
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_42_43", e.message)
            }
        }
    }

    val MIGRATION_43_44 = object : Migration(43, 44) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try {
                // The same ALTER as in MIGRATION_39_40. If the column is already there, the
                // exception is only logged.
                db.execSQL("ALTER TABLE `SubTask` ADD COLUMN arrangement INTEGER DEFAULT 0 NOT NULL")
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_43_44", e.message)

            }
        }
    }

    val MIGRATION_44_45 = object : Migration(44, 45) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The rename and create run outside the try, so if either fails the whole step fails.
            db.execSQL("ALTER TABLE `$TABLE_ACCOUNTS` RENAME TO `${TABLE_ACCOUNTS}_old`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `$TABLE_ACCOUNTS` (" +
                    "\n                    account_id TEXT NOT NULL, name TEXT NOT NULL, delivery_center_id TEXT," +
                    "\n                    sector_id TEXT, tax_id TEXT, segment TEXT," +
                    "\n                    is_synced INTEGER NOT NULL, challenge_id TEXT," +
                    "\n                    address TEXT, city TEXT, latitude REAL," +
                    "\n                    longitude REAL, state TEXT, zip_code TEXT," +
                    "\n                    owner_email TEXT, owner_first_name TEXT, owner_last_name TEXT," +
                    "\n                    owner_phone TEXT, credit_available REAL, credit_balance REAL," +
                    "\n                    credit_consumption REAL, credit_overdue REAL," +
                    "\n                    credit_total REAL, credit_updated_at TEXT," +
                    "\n                    PRIMARY KEY(`account_id`)" +
                    "\n               )")
            // Everything from the copy to the last ALTER shares one try. If a statement throws,
            // the ones after it are skipped and only a log remains. A failed INSERT, for example,
            // leaves Accounts_old in place and the new Accounts empty.
            try {
                // Copies 24 columns by name. payment_method and credit_payment_terms from
                // MIGRATION_34_35's layout are not in the list, so they are not carried over.
                db.execSQL(
                    "INSERT INTO $TABLE_ACCOUNTS " +
                            "\n(" +
                            "\n     account_id, name, delivery_center_id, sector_id," +
                            "\n     tax_id, segment, is_synced," +
                            "\n     challenge_id, address, city, latitude," +
                            "\n     longitude, state, zip_code, owner_email," +
                            "\n     owner_first_name, owner_last_name, owner_phone, credit_available," +
                            "\n     credit_balance, credit_consumption, credit_overdue," +
                            "\n     credit_total, credit_updated_at" +
                            "\n)" +
                            "\nSELECT account_id, name, delivery_center_id, sector_id," +
                            "\n     tax_id, segment, is_synced," +
                            "\n     challenge_id, address, city, latitude," +
                            "\n     longitude, state, zip_code, owner_email," +
                            "\n     owner_first_name, owner_last_name, owner_phone, credit_available," +
                            "\n     credit_balance, credit_consumption, credit_overdue," +
                            "\n     credit_total, credit_updated_at" +
                            "\nFROM ${TABLE_ACCOUNTS}_old"
                )

                // Drops the old table only after the copy has succeeded.
                db.execSQL("DROP TABLE ${TABLE_ACCOUNTS}_old")


                // All five credit columns are nullable with no default, so every copied account
                // gets NULL in them.
                db.execSQL("ALTER TABLE `$TABLE_ACCOUNTS` ADD COLUMN credit_payment_terms_type TEXT")
                db.execSQL("ALTER TABLE `$TABLE_ACCOUNTS` ADD COLUMN credit_payment_terms_termPeriod TEXT")
                db.execSQL("ALTER TABLE `$TABLE_ACCOUNTS` ADD COLUMN credit_payment_method TEXT")
                db.execSQL("ALTER TABLE `$TABLE_ACCOUNTS` ADD COLUMN credit_class_id INTEGER")
                db.execSQL("ALTER TABLE `$TABLE_ACCOUNTS` ADD COLUMN credit_number_fridges INTEGER")
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_44_45", e.message)

            }
        }
    }

    val MIGRATION_46_47 = object : Migration(46, 47) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try {
                // The '' default is needed for ADD COLUMN ... NOT NULL. The UPDATE then replaces
                // it with each task's executed_date.
                db.execSQL("ALTER TABLE `$TABLE_TASK` ADD COLUMN updated_at TEXT DEFAULT '' NOT NULL")
                db.execSQL("UPDATE `$TABLE_TASK` SET updated_at = executed_date")
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_46_47", e.message)
            }
        }
    }

    val MIGRATION_48_49 = object : Migration(48, 49) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try {
                // Each scalar subquery takes the first MelreRio row for the task. The
                // EXISTS filter leaves tasks without a justification unchanged rather than setting
                // them to null.
                db.execSQL(
                        """UPDATE Task
                    SET executed_date = (SELECT STRFTIME('%Y-%m-%d', executed_date)
                                            FROM MelreRio
                                            WHERE task_id = Task.id),
                    justification = (SELECT justification
                                            FROM MelreRio
                                            WHERE task_id = Task.id)
                    WHERE EXISTS (SELECT *
                                    FROM MelreRio
                                    WHERE task_id = Task.id)"""
                )
                // Keyed by key, so each option key is stored once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MelreRioOption` (`key` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`key`))")
                // Dropped only after the UPDATE has copied dates and justifications into Task. If
                // the UPDATE throws, the catch skips this drop and MelreRio is kept.
                db.execSQL("DROP TABLE MelreRio")
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_48_49", e.message)
            }
        }
    }

    val MIGRATION_49_50 = object : Migration(49, 50) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try {
                // Gives Task a fixed set of nineteen columns. Any other column in the current Task
                // is not carried over.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS `Task_backup`
(
    `id`          TEXT NOT NULL,
    `account_id`   TEXT NOT NULL,
    `visit_id` TEXT NOT NULL,
    `name` TEXT NOT NULL,
    `is_answered` INTEGER NOT NULL,
    `executed_date` TEXT NOT NULL,
    `start_date` TEXT NOT NULL,
    `end_date` TEXT NOT NULL,
    `task_type` TEXT NOT NULL,
    `category` TEXT NOT NULL,
    `template_id` TEXT NOT NULL, 
    `is_synced` INTEGER NOT NULL, 
    `ir_task_config_id` TEXT NOT NULL, 
    `justification` TEXT, 
    `task_status` TEXT NOT NULL, 
    `previous_justification` TEXT, 
    `sub_type` TEXT, 
    `is_route_finished` INTEGER NOT NULL, 
    `updated_at` TEXT NOT NULL,
    PRIMARY KEY(`id`)
)"""
                )
                // With no target column list, the nineteen selected columns fill Task_backup by
                // position, so this order must match the CREATE above.
                db.execSQL("""INSERT INTO Task_backup
SELECT id,
       account_id,
       visit_id, 
       name, 
       is_answered, 
       executed_date,
       start_date,
       end_date,
       task_type,
       category,
       template_id,
       is_synced,
       ir_task_config_id,
       justification,
       task_status,
       previous_justification,
       sub_type,
       is_route_finished,
       updated_at
FROM Task""")

                // The old table is dropped only after the copy, and the backup then takes the name
                // Task.
                db.execSQL("DROP TABLE Task")
                db.execSQL("ALTER TABLE Task_backup RENAME TO Task")
                // Inside the same try, so the contacts column is only added when the Task rebuild
                // did not throw.
                if (!isFieldExist(db, TABLE_ACCOUNTS, COLUMN_CONTACTS)) db.execSQL("ALTER TABLE Accounts ADD COLUMN contacts TEXT")
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_49_50", e.message)
            }
        }
    }

    val MIGRATION_50_51 = object : Migration(50, 51) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try {
                // Resets the flag for tasks whose start and end dates both equal today's date.
                // date('now') gives the current UTC day.
                db.execSQL("""UPDATE Task
                    SET is_route_finished = 0
                    WHERE start_date = date('now') 
                    AND end_date = date('now')""")
            } catch (e: SQLiteException) {
                Logger.e("MIGRATION_50_51", e.message)
            }
        }
    }

    val MIGRATION_58_59 = object : Migration(58, 59) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Not guarded. If TaskImage is absent, the rename throws and the step fails.
            // TABLE_TASK_IMAGE still holds the old name.
            db.execSQL("ALTER TABLE TaskImage RENAME to PhotoTask")
        }
    }

    // Reads one row of the table to check whether the column exists; false if the query fails
    @SuppressLint("Recycle")
    private fun isFieldExist(
        db: SupportSQLiteDatabase,
        tableName: String,
        columnName: String
    ): Boolean {
        // Stays false unless the lookup below finds the column, including when the query throws.
        var isExist = false
        var cursor: Cursor? = null
        try {
            // The table name is pasted into the SQL as it is. LIMIT 1 keeps the read small, and
            // the cursor still reports the column names when the table has no rows.
            cursor = db.query("Select * from $tableName limit 1")
            // getColumnIndex returns -1 for a name that is not in the result set. Any other index
            // means the column exists.
            if (cursor.getColumnIndex(columnName) != -1) isExist = true
        } catch (e: SQLiteException) {
            // A missing table raises SQLiteException here. It is logged, and the method returns
            // false.
            Logger.e("Room Migration exception", e)
        } finally {
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            cursor?.close()
        }
        return isExist
    }
}
