package app.helpers

// Library code that was merged into SyncSupport: kotlinx.coroutines' mutex internals (the lock
// state symbols and the mutex itself) and a gms measurement flag supplier. It stays out of the build;
// the app's sync helpers stand in SyncSupport.kt.

import com.google.android.gms.internal.measurement.mb_2
import com.google.android.gms.internal.measurement.nb_2
import kotlinx.coroutines.internal.v_2
import kotlinx.coroutines.sync.a_2
import kotlinx.coroutines.sync.c_2

object SyncSupport2 : ServiceBinder {
    val UNLOCK_FAIL = v_2("UNLOCK_FAIL")
    val LOCKED = v_2("LOCKED")
    val UNLOCKED = v_2("UNLOCKED")

    /**
     * The write mutex is built from LOCKED and the read mutex from UNLOCKED.
     */
    val writeMutex = a_2(LOCKED)
    val readMutex = a_2(UNLOCKED)

    /** Creates a new mutex that starts unlocked. */
    fun newMutex(): c_2 = c_2(false)

    override fun get(): Any {
        val binders = ServiceBinders.all
        return (mb_2.b.a.zza() as nb_2).d()
    }
}
