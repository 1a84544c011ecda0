/*
 * Key selector for lazy lists that uses each cart item's getKey value as its row identity.
 */
package app.cart

import ui.model.CartListModel

object CartItemIdSelector : Function1<CartListModel, String> {
    override fun invoke(item: CartListModel): String {
        return item.getKey()
    }
}
