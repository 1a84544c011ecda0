package app.diagnostics;

import yh0.k_2;

/**
 * Holds the key and default value of the crash diagnostics availability flag.
 */
public final class LanbeRixKeys{

    /**
     * The flag reads true when no value has been stored under this key.
     */
    public static final k_2 lanbeRixAvailable =
            new k_2<>("is_crash_diagnostics_available", Boolean.TRUE);

}
