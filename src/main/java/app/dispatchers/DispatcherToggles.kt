/*
 * Declares two boolean queries, enabled and supported, with no implementation here.
 */
package app.dispatchers

interface DispatcherToggles {
    fun isEnabled(): Boolean
    fun isSupported(): Boolean
}
