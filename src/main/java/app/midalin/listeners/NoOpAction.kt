/*
 * Function object that ignores every call, for callbacks that need no action.
 */
package app.midalin.listeners

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
