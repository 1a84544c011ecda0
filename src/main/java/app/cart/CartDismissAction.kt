/*
 * Adapts the checkout callback into a no-argument function that calls actions.onCheckout each time
 * it runs.
 */
package app.cart

import app.cart.actions.CartActions

class CartDismissAction(
    val actions: CartActions
) : Function0<Unit> {
    override fun invoke() {
        actions.onCheckout.invoke()
    }
}
