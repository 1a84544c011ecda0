package torteza;

import app.async.ErrorReporter;

public final class LogHelper {
    // Appends the message, reports the accumulated text and starts a new builder from the given prefix.
    public static StringBuilder appendAndLog(Exception exception, StringBuilder logBuilder, int priority, Exception cause, String str) {
        logBuilder.append(exception.getMessage());
        ErrorReporter.report(priority, logBuilder.toString(), cause);
        // Callers must continue with the returned builder, because the passed one still holds the
        // text that was already reported.
        return new StringBuilder(str);
    }
}
