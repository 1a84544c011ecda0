package event

/**
 * A value that a LiveData hands on once, such as a sync result or a count of days: the first
 * getContentIfNotHandled() returns it, every later call returns null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The value, whether or not it has been handled. */
    fun getContent(): T = content

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
}
