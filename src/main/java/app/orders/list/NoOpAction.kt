/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.orders.list

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
