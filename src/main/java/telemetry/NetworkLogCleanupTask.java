/*
 * Blanks the GraphQL query name and server error message columns in two network log tables,
 * apm_network_log and dangling_apm_network_log. Each table has its own store, and each is updated
 * only when its manager and open database exist.
 */
package telemetry;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import database.DatabaseManager;
import database.DatabaseWrapper;

import networklog.NetworkLogHandler;
import networklog.NetworkLogHandlerImpl;

public final class NetworkLogCleanupTask implements Runnable {

    public final NetworkLogHandler cleanupTarget;

    public NetworkLogCleanupTask(NetworkLogHandlerImpl obj) {
        cleanupTarget = obj;
    }

    @Override
    public final void run() {
        // The target must be a NetworkLogHandlerImpl, or the cast throws.
        NetworkLogHandlerImpl task = (NetworkLogHandlerImpl) cleanupTarget;

        DatabaseManager storeWrapper = task.networkLogStore.databaseManager;

        if (storeWrapper != null) {
            DatabaseWrapper store = storeWrapper.openDatabase();

            if (store != null) {
                // Only rows with a query name are touched, so a row whose query name is already
                // NULL keeps its server_side_error_message.
                String query =
                        "UPDATE apm_network_log "
                                + "SET graph_ql_query_name = NULL,"
                                + "server_side_error_message = NULL "
                                + "WHERE graph_ql_query_name IS NOT NULL";

                // An SQLiteDatabase is routed through SQLiteInstrumentation so the update is
                // recorded. Any other wrapper runs the statement itself.
                if ((Object) store instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) store, query);
                } else {
                    store.execSQL(query);
                }

                synchronized (store) {}
            }
        }

        // The dangling table is handled independently, so a missing first store does not stop this
        // second update.
        DatabaseManager eventualStoreWrapper = task.danglingLogStore.databaseManager;

        if (eventualStoreWrapper != null) {
            DatabaseWrapper eventualStore = eventualStoreWrapper.openDatabase();

            if (eventualStore != null) {
                // Same statement and same row filter as above, aimed at the dangling log table.
                final String query =
                        "UPDATE dangling_apm_network_log "
                                + "SET graph_ql_query_name = NULL,"
                                + "server_side_error_message = NULL "
                                + "WHERE graph_ql_query_name IS NOT NULL";

                if ((Object) eventualStore instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) eventualStore, query);
                } else {
                    eventualStore.execSQL(query);
                }

                synchronized (eventualStore) {}
            }
        }
    }
}
