package app.cart.actions

import ui.model.CartListModel

/** The cart screen's callbacks, handed in by the screen's host. */
data class CartActions(
    val onQuantityChange: (Int, CartListModel) -> Unit,
    val onRemoveItem: (CartListModel) -> Unit,
    val onCheckout: () -> Unit,
    val onDismiss: () -> Unit,
    val onRetry: () -> Unit,
)
