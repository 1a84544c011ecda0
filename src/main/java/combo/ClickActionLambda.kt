/*
 * Wraps a no-argument click callback as a function object that forwards each call to it.
 */
package combo

internal class ClickActionLambda(
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
