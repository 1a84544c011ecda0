/*
 * Writes debug, info, warning and error messages to the Android log under one fixed tag, through a
 * process-wide instance returned by getInstance. Every method checks enabled first, so nothing is
 * logged until a caller sets it to true.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    public final ViewTextUtils impl;

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object.
     */
    public static volatile PerfLogger instance;
    public boolean enabled = false;
    private static final String TAG = "FirebasePerformance";

    public PerfLogger() {
        ViewTextUtils utils;
        // Locks on the ViewTextUtils class so that two PerfLogger constructions running at once
        // still create only one shared cachedInstance, which later constructions reuse.
        synchronized (ViewTextUtils.class) {
            if (ViewTextUtils.cachedInstance == null) {
                ViewTextUtils.cachedInstance = new ViewTextUtils();
            }
            utils = ViewTextUtils.cachedInstance;
        }
        this.impl = utils;
    }

    public static PerfLogger getInstance() {
        // The unlocked check skips the lock once the instance exists, and the second check inside
        // the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (enabled) {
            // Locale.ENGLISH keeps numbers in messages the same whatever the device locale is.
            // Formatting runs only when enabled, so disabled calls cost no string building.
            String message = String.format(Locale.ENGLISH, format, args);
            Log.d(TAG, message);

        }
    }

    public final void errorFormat(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.e(TAG, message); }

    }
    public final void info(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.i(TAG, message);

        }
    }
    public final void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);

        }
    }

    public final void warnFormat(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.w(TAG, message);

        }
    }
}
