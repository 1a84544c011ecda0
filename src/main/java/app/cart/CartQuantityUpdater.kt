/*
 * Writes a new quantity into one cart item held in shared list state, then reports the change. The
 * list is replaced with a mapped copy, so the MutableState sees a new value. onQuantityChange then
 * receives the new quantity and the item as it was captured, before the update.
 */
package app.cart

import androidx.compose.runtime.MutableState
import app.cart.actions.CartActions
import ui.model.CartListModel

class CartQuantityUpdater(
    val item: CartListModel,
    val actions: CartActions,
    val itemsState: MutableState<List<CartListModel>>,
) : Function1<Int, Unit> {
    override fun invoke(newQty: Int) {
        val cartId = item.getKey()
        itemsState.value =
            itemsState.value.map { cartItem ->
                if (cartItem.getKey() == cartId) {
                    // Combo entries keep their amount in comboQuantity.
                    if (cartItem.comboPlatformId.isBlank()) {
                        cartItem.copy(itemQuantity = newQty)
                    } else {
                        cartItem.copy(comboQuantity = newQty)
                    }
                } else {
                    cartItem
                }
            }

        actions.onQuantityChange.invoke(newQty, item)
    }
}
