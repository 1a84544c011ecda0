/*
 * On each configuration change, forwards activity b with a.g(b) to a.e, if non-null; low-memory
 * events are ignored.
 */
package androidx.window.layout

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration

class t_2(
    @JvmField val a: SidecarCompat,
    @JvmField val b: Activity,
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        a.e?.a(b, a.g(b))
    }

    override fun onLowMemory() {}
}
