/*
 * Supplies the app's target SDK version as text to the device info collector. It also offers a
 * helper that appends an OutOfMemoryError message to a log builder, reports it, and starts a new
 * builder.
 */
package torteza;

import app.async.ErrorReporter;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import deviceinfo.DeviceInfoCollector;

public final class TargetSdkProvider implements DeviceInfoCollector.Provider {

    @Override // deviceinfo.DeviceInfoCollector.Provider
    public String getTargetSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // An SDK level of 34 becomes "34". When application info is missing, the result is the
        // empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    // Appends the message, reports the accumulated text and starts a new builder from the given prefix.
    public static StringBuilder appendAndLog(OutOfMemoryError error, StringBuilder logBuilder, int priority, OutOfMemoryError cause, String str) {
        logBuilder.append(error.getMessage());
        ErrorReporter.report(priority, logBuilder.toString(), cause);
        return new StringBuilder(str);
    }
}
