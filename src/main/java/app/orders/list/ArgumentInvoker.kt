/*
 * A no-argument function that calls the action with the Model it holds.
 */
package app.orders.list

import model.Model

class ArgumentInvoker(
    private val argument: Model,
    private val action: (Model) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action(argument)
    }
}
