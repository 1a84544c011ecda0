/*
 * Supplies wall-clock milliseconds and elapsed milliseconds since boot for both the Clock and
 * TimeProvider roles.
 */
package app.zalberen

import android.os.SystemClock
import app.time.TimeProvider
import app.visit.repository.VisitRepository

class ComposeInterop() : Clock, TimeProvider {
    /**
     * The repository argument is ignored; it builds the same clock as the primary constructor.
     */
    constructor(visitRepository: VisitRepository) : this()

    override fun wallClockMillis(): Long = System.currentTimeMillis()

    override fun elapsedRealtimeMillis(): Long = SystemClock.elapsedRealtime()

    companion object {
        @JvmField
        val INSTANCE = ComposeInterop()
    }
}
