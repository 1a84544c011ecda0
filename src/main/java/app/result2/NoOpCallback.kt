/*
 * Do-nothing success callback, the default onSuccess for observeResource.
 */
package app.result2

internal object NoOpCallback : (Any?) -> Unit {
    override fun invoke(data: Any?) {
    }
}
