/*
 * Do-nothing error callback, the default onError for observeResource.
 */
package app.result2

internal object ThrowableIgnoringCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
