package feature.session

/**
 * Implementations receive session timeout, activity and status calls from feature code.
 */
interface SessionListener {
    fun setTimeoutMillis(durationMinutes: Long)
    fun isActive():Boolean
    fun setState(status: Int)
}
