/*
 * Forwards a quantity change to cartViewModel.updateCart with the fragment's account ids. The
 * callback takes the quantity first, while updateCart receives the item before the quantity.
 */
package app.ui.callbacks2

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment
import kotlin.jvm.internal.Lambda
import ui.model.CartListModel

class CartUpdateReference(private val cartFragment: GalvaNixCartFragment) : Lambda<Unit>(2),
    Function2<Int, CartListModel, Unit> {
    override fun invoke(quantity: Int, cartItem: CartListModel) {
        cartFragment.cartViewModel.updateCart(
            cartFragment.beesAccountId,
            cartFragment.accountId,
            cartItem, quantity
        )
    }
}
