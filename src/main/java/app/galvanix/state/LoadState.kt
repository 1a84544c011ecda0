package app.galvanix.state

/**
 * Loading state of a [T] result
 */
sealed class LoadState<out T> {

    object Loading : LoadState<Nothing>()
    /**
     * Results must be non-null; Loading's Nothing type fits every LoadState.
     */
    data class Loaded<T : Any>(val result: T) : LoadState<T>()
}
