// Stand-in for New Relic's Android agent (com.newrelic.agent.android:android-agent), which no
// registry here serves: runs the statement on the framework database, with no tracing.
package com.newrelic.agent.android.instrumentation;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) throws SQLException {
        database.execSQL(sql);
    }
}
