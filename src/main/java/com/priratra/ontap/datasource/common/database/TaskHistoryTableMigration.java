/*
 * Room migration from schema version 67 to 68 that rebuilds BdrTaskHistoryGroup and then
 * TaskHistory while keeping their rows. Each rebuild creates a _new_ copy, copies the rows, drops
 * the old table and renames the copy, since SQLite's ALTER TABLE cannot change existing column
 * definitions. After both swaps the stored AutoMigrationSpec gets its onPostMigrate call.
 */
package com.priratra.ontap.datasource.common.database;

public final class TaskHistoryTableMigration extends androidx.room.migration.Migration {

    private final androidx.room.migration.AutoMigrationSpec callback = new AppDatabaseMigrations.NoOpPostMigrateCallback2();

    public TaskHistoryTableMigration() {
        super(67, 68);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_BdrTaskHistoryGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `openTasks` TEXT NOT NULL, `effectiveTasks` TEXT NOT NULL, `nonEffectiveTasks` TEXT NOT NULL)");
        // Copying id explicitly keeps each group's identity; AUTOINCREMENT then hands out ids
        // above the largest copied one.
        database.execSQL("INSERT INTO `_new_BdrTaskHistoryGroup` (`openTasks`,`effectiveTasks`,`nonEffectiveTasks`,`id`) SELECT `openTasks`,`effectiveTasks`,`nonEffectiveTasks`,`id` FROM `BdrTaskHistoryGroup`");
        database.execSQL("DROP TABLE `BdrTaskHistoryGroup`");
        database.execSQL("ALTER TABLE `_new_BdrTaskHistoryGroup` RENAME TO `BdrTaskHistoryGroup`");
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_TaskHistory` (`accountId` TEXT NOT NULL, `openTasksCount` INTEGER NOT NULL, `effectiveTasksCount` INTEGER NOT NULL, `nonEffectiveTasksCount` INTEGER NOT NULL, `openTasks` TEXT NOT NULL, `effectiveTasks` TEXT NOT NULL, `nonEffectiveTasks` TEXT NOT NULL, PRIMARY KEY(`accountId`))");
        database.execSQL("INSERT INTO `_new_TaskHistory` (`accountId`,`nonEffectiveTasksCount`,`openTasks`,`effectiveTasks`,`openTasksCount`,`nonEffectiveTasks`,`effectiveTasksCount`) SELECT `accountId`,`nonEffectiveTasksCount`,`openTasks`,`effectiveTasks`,`openTasksCount`,`nonEffectiveTasks`,`effectiveTasksCount` FROM `TaskHistory`");
        // The drop must follow the copy, and the rename must follow the drop, or the name
        // TaskHistory would still be taken.
        database.execSQL("DROP TABLE `TaskHistory`");
        database.execSQL("ALTER TABLE `_new_TaskHistory` RENAME TO `TaskHistory`");
        callback.onPostMigrate(database);
    }
}
