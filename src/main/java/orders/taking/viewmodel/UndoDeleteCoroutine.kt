/*
 * Restores selectedItem through updateCart, using itemQuantity for items and comboQuantity for
 * combos, and does nothing if no item is selected.
 */
package orders.taking.viewmodel

fun undoDeleteCoroutine(
    viewModel: GalvaNixCartViewModel,
    cartId: String?,
    storeId: String?
) {
    val cartItemModel = viewModel.selectedItem ?: return
    val quantity = if (cartItemModel.itemPlatformId.isNotBlank()) {
        cartItemModel.itemQuantity
    } else {
        cartItemModel.comboQuantity
    }
    viewModel.updateCart(cartId, storeId, cartItemModel, quantity)
}
