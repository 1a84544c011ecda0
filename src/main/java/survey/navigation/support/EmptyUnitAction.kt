/*
 * A shared no-argument action whose invocation does nothing and returns Unit.
 */
package survey.navigation.support

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
