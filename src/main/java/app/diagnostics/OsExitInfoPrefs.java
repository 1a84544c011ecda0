package app.diagnostics;

import preferences.PreferenceProperty;
import app.reflection.j;

/**
 * Holds the time baseline preference used when reading OS exit info.
 */
public final class OsExitInfoPrefs {

    /**
     * Time baseline for reading OS exit info, -1 by default.
     */
    public final PreferenceProperty timeBaselineStore =
            new PreferenceProperty("os_exit_info_time_baseline", -1L);
    /**
     * Metadata for the timeBaseline accessor; "J" in the JVM descriptor means it returns a long.
     */
    public static final j[] delegatedProperties = {a3.a_2.b(OsExitInfoPrefs.class, "timeBaseline", "getTimeBaseline()J", 0)};

}
