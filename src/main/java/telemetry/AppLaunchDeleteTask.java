/*
 * Deletes the app_launch rows with a given name, run as a task. The database is reached through
 * the handler's launch store, and nothing happens if that store has no database manager.
 */
package telemetry;

import android.database.sqlite.SQLiteDatabase;

import applaunch.AppLaunchHandler;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import database.DatabaseManager;
import database.DatabaseWrapper;

public final class AppLaunchDeleteTask implements Runnable {

    public final AppLaunchHandler storeHolder;

    public final String launchName;

    public AppLaunchDeleteTask(AppLaunchHandler handler, String name) {
        storeHolder = handler;
        launchName = name;
    }

    @Override
    public final void run() {
        AppLaunchHandler holder = storeHolder;
        String name = launchName;

        DatabaseManager storeWrapper = holder.launchStore.databaseManager;

        if (storeWrapper != null) {
            DatabaseWrapper store = storeWrapper.openDatabase();

            // The name is bound to the placeholder, so it is matched as a plain value and never
            // parsed as SQL.
            String[] names = new String[]{name};

            String table = "app_launch";
            String where = "name = ? ";

            // When the open database is an SQLiteDatabase, the delete goes through
            // SQLiteInstrumentation, so the agent records it. Any other wrapper runs its own
            // delete with the same table, clause and arguments.
            if ((Object) store instanceof SQLiteDatabase) {

                SQLiteInstrumentation.delete((SQLiteDatabase) (Object) store, table, where, names);

            } else {

                store.delete(table, where, names);
            }
            synchronized (store) {}
        }
    }
}
