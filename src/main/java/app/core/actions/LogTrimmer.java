/*
 * Runs two trims one after the other: the network log table while holding the CoreHolder.LogLock
 * class monitor, then the SDK log table after CoreHolder.flush(), inside a transaction. Each
 * database handle is closed in a finally block.
 */
package app.core.actions;

import android.database.sqlite.SQLiteFullException;

import app.async.ErrorReporter;
import torteza.DatabaseManager;
import torteza.DatabaseWrapper;

/**
 * Trims the network logs table to the newest 100 entries and the SDK logs table to the newest 1000.
 */
public final class LogTrimmer implements Runnable {
    @Override
    public final void run() {
        synchronized (CoreHolder.LogLock.class) {
            InstabugLog.debug("IBG-Core", "trimming network log");
            DatabaseWrapper db = SharedPreferencesUtils.getDatabase();
            // With no database returned here, the network trim is skipped, but the SDK log trim
            // below still runs.
            if (db != null) {
                try {
                    if (db.count("network_logs") > 100L) {
                        // LIMIT -1 OFFSET 100 picks every date after the 100 newest; with 130
                        // rows, the 30 oldest dates are deleted, along with any row sharing one of
                        // those dates.
                        db.execute(
                                "DELETE FROM network_logs WHERE date IN (SELECT date FROM network_logs ORDER BY date DESC LIMIT -1 OFFSET 100)");
                    }
                } catch (SQLiteFullException exception) {
                    // the table can no longer grow, so it is recreated empty
                    db.execute("DROP TABLE IF EXISTS network_logs");
                    db.execute(
                            "CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER,user_modified BOOLEAN )");
                    InstabugLog.error("IBG-Core", "Trimming network logs got error", exception);
                } finally {
                    db.close();
                }
            }
        }
        Object cache = CoreHolder.cache;

        InstabugLog.debug("IBG-Core", "trimming instabug logs in DB");

        CoreHolder.flush();

        DatabaseManager databaseManager = DatabaseManager.getInstance();
        DatabaseWrapper db = databaseManager.getDatabase();
        db.beginTransaction();
        try {
            // The subquery keeps the 1000 newest log_date values and deletes every row outside
            // them.
            db.execute(
                    "DELETE FROM instabug_logs WHERE log_date NOT IN ( SELECT log_date FROM instabug_logs WHERE log_date ORDER BY log_date DESC LIMIT 1000 )");
            // Reached only when the delete returns normally; an exception skips it, is logged and
            // reported, and does not propagate.
            db.setTransactionSuccessful();
        } catch (Exception exception) {
            if (exception.getMessage() != null)
                InstabugLog.error("IBG-Core", "Couldn't trim SDK logs due to: " + exception.getMessage(), exception);
            ErrorReporter.report(0, "Couldn't trim SDK logs due to: " + exception.getMessage(), exception);
        } finally {
            db.endTransaction();
            db.close();
        }

    }
}
