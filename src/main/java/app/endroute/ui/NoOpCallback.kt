/*
 * Stateless callback that does nothing, for places that require an action.
 */
package app.endroute.ui

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
