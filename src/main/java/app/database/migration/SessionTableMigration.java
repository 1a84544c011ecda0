/*
 * Makes session_table carry a production_usage column while keeping its rows. migrate first calls
 * hasProductionUsageColumn. If the column is absent, it builds session_table_temp with the full
 * 20-column schema, copies the 19 older columns across, drops session_table and renames the copy
 * into its place. If any of those steps throws, it drops session_table and creates it empty with
 * the full schema. Either way the table ends up in the new shape, but the fallback loses its rows.
 */
package app.database.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class SessionTableMigration implements DatabaseMigration {
    public static boolean hasProductionUsageColumn(SQLiteDatabase database) {
        boolean hasColumn;
        Cursor cursor = null;
        try {
            // LIMIT 0 fetches no rows, but the cursor still reports the table's column names,
            // which is all getColumnIndex needs.
            String query = "SELECT * FROM session_table LIMIT 0";
            String[] selectionArgs = new String[0];
            if (!(database instanceof SQLiteDatabase)) {
                cursor = database.rawQuery(query, selectionArgs);
            } else {
                cursor = SQLiteInstrumentation.rawQuery(database, query, selectionArgs);
            }
            hasColumn = cursor.getColumnIndex("production_usage") != -1;
        } catch (Exception unused) {
            // A failed query, for example on a missing table, counts as no column; with a null
            // cursor it returns at once, otherwise it falls through to the close below.
            hasColumn = false;
            if (cursor == null) {
                return hasColumn;
            }
        } catch (Throwable throwable) {
            // Errors and other throwables are not swallowed: the cursor is closed and the
            // throwable propagates.
            if (cursor != null) {
                cursor.close();
            }
            throw throwable;
        }
        cursor.close();
        return hasColumn;
    }

    @Override // app.database.migration.DatabaseMigration
    public final void migrate(SQLiteDatabase database) {
        String dropTable = "DROP TABLE IF EXISTS session_table";
        try {
            if (!hasProductionUsageColumn(database)) {
                recreateTable(database, "session_table_temp");
                copySessionRows(database);
                if (!(database instanceof SQLiteDatabase)) {
                    database.execSQL(dropTable);
                } else {
                    SQLiteInstrumentation.execSQL(database, dropTable);
                }
                String renameTable = "ALTER TABLE session_table_temp RENAME TO session_table";
                if (!(database instanceof SQLiteDatabase)) {
                    database.execSQL(renameTable);
                } else {
                    SQLiteInstrumentation.execSQL(database, renameTable);
                }
            }
        } catch (Exception unused) {
            // Example: if session_table is missing, the check returns false, the temp table is
            // created, the copy from session_table throws, and this path drops nothing and creates
            // an empty session_table.
            if (!(database instanceof SQLiteDatabase)) {
                database.execSQL(dropTable);
            } else {
                SQLiteInstrumentation.execSQL(database, dropTable);
            }
            recreateTable(database, "session_table");
        }
    }

    public final void copySessionRows(SQLiteDatabase database) {
        // The 19 older columns are listed by name, so production_usage in the temp table takes its
        // declared default.
        String sql = "INSERT INTO session_table_temp(session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead) SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead FROM session_table";
        boolean isSQLiteDatabase = database instanceof SQLiteDatabase;
        if (!isSQLiteDatabase) {
            database.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(database, sql);
        }
    }

    public final void recreateTable(SQLiteDatabase database, String tableName) {
        // tableName is concatenated into the SQL unquoted, and both shown callers pass a fixed
        // name. IF NOT EXISTS leaves an existing table of that name unchanged, schema included.
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " ( session_id TEXT, started_at INTEGER, duration INTEGER, user_events TEXT, user_attributes TEXT, user_events_keys TEXT, user_attributes_keys TEXT, user_email TEXT, uuid TEXT, user_name TEXT, os TEXT, app_token TEXT, device TEXT, sdk_version TEXT, app_version TEXT, crash_reporting_enabled INTEGER, users_page_enabled INTEGER, sync_status INTEGER, production_usage TEXT DEFAULT \"\", stitched_session_lead INTEGER )";
        if (!(database instanceof SQLiteDatabase)) {
            database.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(database, sql);
        }
    }
}
