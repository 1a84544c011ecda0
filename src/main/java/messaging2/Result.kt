/*
 * Wraps an outcome as either a value or a failure carrying an optional MessagingInitException.
 */
package messaging2

internal sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val cause: MessagingInitException? = null) : Result<Nothing>()
}
