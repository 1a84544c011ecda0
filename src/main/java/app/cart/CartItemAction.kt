/*
 * Binds one cart item to the remove callback, so a click handler with no arguments can remove that
 * item.
 */
package app.cart

import app.cart.actions.CartActions
import ui.model.CartListModel

class CartItemAction(
    val actions: CartActions,
    val item: CartListModel,
) : Function0<Unit> {
    override fun invoke() {
        actions.onRemoveItem.invoke(item)
    }
}
