/*
 * Forwards a single item's quantity change to the item list fragment as a cart action, carrying
 * the item ID and quantity tagged ITEM.
 */
package com.priratra.ontap.orders.taking.view.fragment

import app.cart.model.CartContentModel
import orders.taking.viewmodel.GalvaNixCartCatalogViewModel

class ItemCounterHandler(
    private val fragment: GalvaNixItemListFragment
) : (Int, String) -> Unit {

    override fun invoke(quantity: Int, itemId: String) {
        with(fragment) {
            dispatchAction(
                item = CartContentModel(platformId = itemId, quantity = quantity),
                type = GalvaNixCartCatalogViewModel.CartItemType.ITEM
            )
        }
    }
}
