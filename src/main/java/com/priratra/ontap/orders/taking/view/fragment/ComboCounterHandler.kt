/*
 * Forwards a combo's quantity change to the item list fragment as a cart action, wrapping the
 * combo ID and quantity in a cart content model tagged COMBO.
 */
package com.priratra.ontap.orders.taking.view.fragment

import app.cart.model.CartContentModel
import orders.taking.viewmodel.GalvaNixCartCatalogViewModel

class ComboCounterHandler(
    private val fragment: GalvaNixItemListFragment
) : (Int, String) -> Unit {

    override fun invoke(quantity: Int, orderItemID: String) {
        with(fragment) {
            dispatchAction(
                item = CartContentModel(platformId = orderItemID, quantity = quantity),
                type = GalvaNixCartCatalogViewModel.CartItemType.COMBO
            )
        }
    }
}
