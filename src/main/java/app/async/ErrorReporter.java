package app.async;

import android.util.Log;

/**
 * Reports errors that the app catches and goes on from: each goes to the log with its cause.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(int priority, String message, Throwable cause) {
        Log.e(TAG, "[" + priority + "] " + message, cause);
    }
}
