package app.zalberen

/** The device's wall-clock time, as ComposeInterop supplies it. */
interface Clock {
    fun wallClockMillis(): Long
}
