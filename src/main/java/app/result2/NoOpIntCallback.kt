/*
 * Do-nothing progress callback, the default onLoading for observeResource.
 */
package app.result2

internal object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(progress: Int) {
    }
}
