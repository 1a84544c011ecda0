/*
 * Opens the app database at schema version 8 with foreign keys enforced and creates the tables
 * through SchemaManager when the file is new. Downgrades and upgrades are not handled inline: each
 * is handed to a runnable on the shared AppExecutor, which drops and recreates the schema or
 * migrates it.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import executor.AppExecutor;
import app.db.migrations2.SchemaManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "instabug_encrypted.db", null, 8);
        // Forcing an open here makes onConfigure, onCreate, onUpgrade or onDowngrade run while the
        // helper is being built, not on the first query.
        getReadableDatabase();
    }

    @Override
    public final void onConfigure(SQLiteDatabase database) {
        super.onConfigure(database);
        // SQLiteOpenHelper calls onConfigure before onCreate, onUpgrade and onOpen, so foreign
        // keys are enforced while tables are created and migrated too.
        database.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        new SchemaManager(db).createTables();
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int i, int i2) {
        // The drop and recreate runs later on the executor, after this callback has returned.
        AppExecutor.getExecutor().execute(new DestructiveMigrationTask(database));
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
        // Only the old version i reaches the task; the new version i2 is not used.
        AppExecutor.getExecutor().execute(new UpgradeMigrationTask(i, database));
    }
}
