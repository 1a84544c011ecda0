package pillars

/**
 * How a sync step ended, as the sync repositories return it and the screens show it.
 */
sealed class PillarsState {
    /** A sync of this kind is already running, so this call did nothing. */
    object Loading : PillarsState()

    /** The data is in step with the backend. */
    object Synced : PillarsState()

    object Success : PillarsState()

    /** Another run held the step, so this one was left out. */
    object Skipped : PillarsState()

    open class Failure(val tag: String, val throwable: Throwable) : PillarsState()

    /** A step that gave up after its retries; [tag] names the step. */
    class Error(tag: String, throwable: Throwable) : Failure(tag, throwable)
}
