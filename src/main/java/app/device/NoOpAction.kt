/*
 * A zero-argument function that does nothing when invoked.
 */
package app.device

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
