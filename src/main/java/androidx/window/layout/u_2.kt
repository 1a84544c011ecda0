/*
 * Multiplexes many callbacks onto one sidecar backend. The first registration for an activity
 * calls sidecar.a(activity), and later ones for the same activity replay the last cached b0_2.
 * Unregistering a callback calls sidecar.b(activity) once no registration for that activity
 * remains. Incoming values reach the inner a_2, which caches each one on its registration and
 * dispatches it on that registration's executor.
 */
package androidx.window.layout

import android.annotation.SuppressLint
import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class u_2(sidecar: SidecarCompat?) : w_2 {

    companion object {
        @Volatile
        @JvmField
        var c: u_2? = null

        @JvmField
        val d = ReentrantLock()
    }

    @JvmField
    val a: e_2? = sidecar

    @JvmField
    val b = CopyOnWriteArrayList<b_2>()

    /**
     * Installs the inner listener so values from the backend reach the registrations held in b.
     */
    init {
        sidecar?.i(a_2())
    }

    override fun a(callback: c3.a_2<b0_2>) {
        d.withLock {
            val sidecar = a ?: return
            val registrations = mutableListOf<b_2>()
            for (registration in b) {
                if (registration.c === callback) {
                    registrations.add(registration)
                }
            }
            b.removeAll(registrations)
            registrations.forEach { registration ->
                val activity = registration.a
                // Calls sidecar.b for an activity only when no registration from another callback
                // still refers to it.
                if (b.none { it.a == activity }) {
                    sidecar.b(activity)
                }
            }
        }
    }

    override fun b(
        activity: Activity,
        executor: Executor,
        callback: c3.a_2<b0_2>,
    ) {
        d.withLock {
            val sidecar = a
            // With no backend, the callback gets an empty b0_2 at once, on the calling thread
            // rather than through the executor.
            if (sidecar == null) {
                callback.accept(b0_2(emptyList()))
                return
            }
            var wasTracking = false
            for (registration in b) {
                if (registration.a == activity) {
                    wasTracking = true
                    break
                }
            }
            val registration = b_2(activity, executor, callback)
            b.add(registration)
            // Only the first registration for an activity calls sidecar.a; later ones rely on that
            // tracking.
            if (!wasTracking) {
                sidecar.a(activity)
            } else {
                // There is already a listener registered for this activity, grab its last
                // layout info.
                val lastInfo = b.firstOrNull { activity == it.a }?.d
                // The first match is an older registration. If it has not yet received a value,
                // its d is null and nothing is replayed.
                if (lastInfo != null) {
                    registration.d = lastInfo
                    executor.execute { callback.accept(lastInfo) }
                }
            }
        }
    }


    inner class a_2 : e_2.a_2 {
        @SuppressLint("SyntheticAccessor")
        override fun a(activity: Activity, info: b0_2) {
            for (registration in b) {
                if (registration.a != activity) continue
                registration.d = info
                registration.b.execute { registration.c.accept(info) }
            }
        }
    }

    class b_2(
        @JvmField val a: Activity,
        @JvmField val b: Executor,
        @JvmField val c: c3.a_2<b0_2>,
    ) {
        @JvmField
        var d: b0_2? = null
    }
}
