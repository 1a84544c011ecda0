/*
 * Holds one shared value built at class load from LanvaLinSupplier.instance by g_2.b.
 */
package app.feature;

import yh0.g_2;
import yh0.n_2;

public final class LanvaLinHolder {

    public static final n_2 lazyInstance = g_2.b(LanvaLinSupplier.instance);
}
