/*
 * Migrates the schema from the old version with SchemaMigrator on an executor thread. If migration
 * throws, it falls back to the same drop and recreate as DestructiveMigrationTask and then reports
 * the original failure through ErrorReporter.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.db.guard.MigrationGuard;
import app.db.migrations2.SchemaManager;
import app.db.migrations2.SchemaMigrator;
import app.logging.CoreLogger;
import app.async.ErrorReporter;

public final class UpgradeMigrationTask implements Runnable {
    public final SQLiteDatabase database;
    /**
     * Old database version as passed from onUpgrade; it is the starting point for migrate.
     */
    public final int version;

    public UpgradeMigrationTask(int version, SQLiteDatabase database) {
        this.database = database;
        this.version = version;
    }

    @Override
    public final void run() {
        int version = this.version;
        SQLiteDatabase database = this.database;
        // With a null database the task does nothing and reports nothing.
        if (database != null) {
            try {
                SchemaMigrator schemaMigrator = new SchemaMigrator(database);
                schemaMigrator.migrate(version);
            } catch (Exception e) {
                // Migration failed: fall back to dropping and recreating the schema
                SchemaManager schemaManager = new SchemaManager(database);
                try {
                    // If this hook throws, no table is dropped and only the log line below records
                    // it.
                    MigrationGuard.beforeDestructiveMigration();
                    schemaManager.dropTables();
                    schemaManager.createTables();
                } catch (Exception e2) {
                    CoreLogger.error("IBG-Core", "Failed running destructive migration");
                }
                // This report runs whether or not the fallback worked, and it carries the
                // migration exception e, never e2.
                ErrorReporter.report(0, li0.h_2.l(version, "Couldn't run migration on DB version "), e);
            }
        }
    }
}
