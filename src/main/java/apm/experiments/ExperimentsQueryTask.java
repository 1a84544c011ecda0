/*
 * Loads the experiments saved for one session from the apm_experiment table. The first matching
 * row's experiment_array blob is turned into a list by the store's mapper. Database, mapper and
 * logger all come from the manager's cache field. Any exception from querying or mapping is logged
 * and reported instead of thrown, and the result falls back to the list set before the query. An
 * empty result is returned as null.
 */
package apm.experiments;

import a4.i_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cache.ExperimentsStore;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.async.ErrorReporter;

import java.util.List;

import mapping.ExperimentsMapper;

import torteza.Database;

import tasks.Task;

import zh0.z_2;

public final class ExperimentsQueryTask implements Task {

    public final String sessionId;
    public final ExperimentsManager manager;

    public ExperimentsQueryTask(ExperimentsManager manager, String sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final Object run() {
        List experiments;
        ExperimentsManager experimentsManager = this.manager;
        String sessionId = this.sessionId;
        ExperimentsStore experimentsStore = experimentsManager.cache;
        experiments = z_2.a;
        try {
            Database database = experimentsStore.databaseProvider.getDatabase();
            String[] columns = {"experiment_array"};
            String[] selectionArgs = {sessionId};
            Cursor query;
            // An SQLiteDatabase is queried through SQLiteInstrumentation, with null group-by,
            // having and order-by. Any other Database uses its own query. Both bind sessionId to
            // the "?" placeholder rather than splicing it into the SQL.
            if (!((Object) database instanceof SQLiteDatabase)) {
                query = database.query("apm_experiment", columns, "session_id = ?", selectionArgs);
            } else {
                query = SQLiteInstrumentation.query((SQLiteDatabase) (Object) database, "apm_experiment", columns,
                        "session_id = ?", selectionArgs, null, null, null);
            }
            if (query != null) {
                List stored;
                try {
                    // Only the first row is read, so extra rows for the same session are ignored.
                    // With no rows, the list set before the query is kept.
                    if (query.moveToFirst()) {
                        byte[] blob = query.getBlob(query.getColumnIndex("experiment_array"));
                        ExperimentsMapper experimentsMapper = experimentsStore.mapper;
                        stored = (List) experimentsMapper.toDomain(blob);
                    } else {
                        stored = experiments;
                    }
                } catch (Throwable throwable) {
                    // close the cursor, keeping the original failure
                    i_2.f(query, throwable);
                    // An Exception rethrown here is caught by the outer catch, so run still
                    // returns normally after logging.
                    throw throwable;
                }
                i_2.f(query, null);
                // The result is replaced only when the cursor was non-null and reading it did not
                // fail.
                experiments = stored;
            }
        } catch (Exception e) {
            experimentsStore.logger.error("DB execution a sql failed", e);
            ErrorReporter.report(0, "DB execution a sql failed", e);
        }
        // An empty list becomes null, so callers check null to mean there are no stored
        // experiments.
        return experiments.isEmpty() ? null : experiments;
    }
}
