package app.time

/** Time since boot, for measuring intervals, as ComposeInterop supplies it. */
interface TimeProvider {
    fun elapsedRealtimeMillis(): Long
}
