/*
 * Passes the composer, configuration and setter to cb0.b_2.e, calls composer.a(), and then wraps
 * updaterComposer in a new z1_2.
 */
package util;

import androidx.compose.ui.platform.x3_2;

public final class ComposeNodeFactory {
    public static i0.z1_2 applyConfiguration(i0.i_2 composer, x3_2 configuration, n1.a_2.a_3.e setter, i0.i_2 updaterComposer) {
        cb0.b_2.e(composer, configuration, setter);
        composer.a();
        return new i0.z1_2<>(updaterComposer);
    }
}
