/*
 * Runs a fixed schema upgrade. It adds a production_usage text column to session_table. It then
 * rebuilds anrs_table with an extra long_message column: it creates anrs_table_temp, copies the
 * six existing columns into it, drops the old table and renames the copy. Rows are copied before
 * the drop, so swapping those steps would lose every stored row.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AnrsTableMigration implements DatabaseMigration {
    @Override // app.database.migration.DatabaseMigration
    public final void migrate(SQLiteDatabase database) {
        // SQLite rejects ADD COLUMN for a column that already exists, so a second run throws here
        // before anrs_table is touched.
        String addProductionUsage = "Alter TABLE session_table ADD COLUMN production_usage TEXT";
        // A non-null database always passes this test, so each statement goes through
        // SQLiteInstrumentation.execSQL.
        boolean isSQLiteDatabase = database instanceof SQLiteDatabase;
        if (!isSQLiteDatabase) {
            database.execSQL(addProductionUsage);
        } else {
            SQLiteInstrumentation.execSQL(database, addProductionUsage);
        }
        String createTempTable = "CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")";
        if (!isSQLiteDatabase) {
            database.execSQL(createTempTable);
        } else {
            SQLiteInstrumentation.execSQL(database, createTempTable);
        }
        // long_message is left out of the column list, so copied rows take its declared default.
        String copyRows = "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table";
        if (!isSQLiteDatabase) {
            database.execSQL(copyRows);
        } else {
            SQLiteInstrumentation.execSQL(database, copyRows);
        }
        String dropTable = "DROP TABLE IF EXISTS anrs_table";
        if (!isSQLiteDatabase) {
            database.execSQL(dropTable);
        } else {
            SQLiteInstrumentation.execSQL(database, dropTable);
        }
        String renameTable = "ALTER TABLE anrs_table_temp RENAME TO anrs_table";
        if (!isSQLiteDatabase) {
            database.execSQL(renameTable);
        } else {
            SQLiteInstrumentation.execSQL(database, renameTable);
        }
    }
}
