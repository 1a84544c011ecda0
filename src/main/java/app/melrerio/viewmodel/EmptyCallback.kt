/*
 * A no-argument callback that does nothing, used as the error dialog's neutral-button action.
 */
package app.melrerio.viewmodel

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
