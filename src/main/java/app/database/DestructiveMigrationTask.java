/*
 * Wipes the schema by dropping the tables and recreating them through SchemaManager, as a runnable
 * for an executor. Any exception is logged under the IBG-Core tag and not rethrown, so the
 * executor thread is not ended by a failure.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.db.guard.MigrationGuard;
import app.db.migrations2.SchemaManager;
import app.logging.CoreLogger;

public final class DestructiveMigrationTask implements Runnable {
    public final SQLiteDatabase database;

    public DestructiveMigrationTask(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        SQLiteDatabase db = this.database;
        li0.h_2.g(db, "db");
        SchemaManager schemaManager = new SchemaManager(db);
        try {
            // If this hook throws, control jumps to the catch before any table is dropped.
            MigrationGuard.beforeDestructiveMigration();
            schemaManager.dropTables();
            schemaManager.createTables();
        } catch (Exception e) {
            CoreLogger.error("IBG-Core", "Failed running destructive migration");
        }
    }
}
