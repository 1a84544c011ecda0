package app.ui

// Library code that was merged into LayoutHelper: a registry listener task and a gms measurement
// flag supplier. It stays out of the build; the app's layout helpers stand in LayoutHelper.kt.

import app.helpers.DefaultLists
import app.helpers.ServiceBinder
import app.registry.Registry
import app.task.Task
import com.google.android.gms.internal.measurement.ua_2
import java.util.concurrent.atomic.AtomicReference

object LayoutHelper2 : ServiceBinder, Task {
    override fun run() {
        // Notify the registered listener, then reset the current reference
        val registry = Registry.getInstance()
        val listenerRef = registry.listenerRef
        // The listener is optional; both the reference and its referent are checked before
        // update(null).
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().update(null)
        }
        // A new reference replaces the old one, so holders of the old reference keep its value.
        registry.currentRef = AtomicReference(null)
    }

    override fun get(): Any? {
        val list: List<*> = DefaultLists.items
        return ua_2.b.zza().v()
    }
}
