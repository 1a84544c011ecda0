/*
 * Three failure kinds, each carrying the exception that caused it.
 */
package app.result

sealed class Failure(val cause: Exception) {
    class ExceptionFailure(exception: Exception) : Failure(exception)

    class WrappedFailure(e: Exception) : Failure(e)

    class GenericFailure(e: Exception) : Failure(e)

}
