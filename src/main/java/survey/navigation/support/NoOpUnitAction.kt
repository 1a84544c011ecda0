/*
 * A shared no-argument action that does nothing when invoked, matching EmptyUnitAction.
 */
package survey.navigation.support

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
