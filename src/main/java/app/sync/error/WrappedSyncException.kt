/*
 * Takes the given throwable's message and cause; the throwable itself is not kept.
 */
package app.sync.error

class WrappedSyncException(throwable: Throwable) : Exception(throwable.message, throwable.cause)
