package com.priratra.ontap.orders.taking.view.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cart.CartScreenContent
import app.cart.actions.CartActions
import app.cart.model.MinimumOrderModel
import app.state.RoomStateResult
import app.state.SuccessState
import app.ui.callbacks2.CartCheckoutReference
import app.ui.callbacks2.CartDeleteReference
import app.ui.callbacks2.CartUpdateReference
import app.ui.callbacks2.ShowEmptyTruckDialog
import ui.model.CartListModel

/**
 * The cart (truck) screen: the account's name under the title, the minimum-order bar, the
 * subtotal and the items. Go to checkout (the screen's footer) checks the minimum order; the
 * button under the list offers to empty the truck; back goes through the fragment's back callback.
 */
@Composable
fun GalvaNixCartContent(
    fragment: GalvaNixCartFragment,
    subtotal: Float?,
    minOrder: MinimumOrderModel?,
    cartItems: RoomStateResult<List<CartListModel>>?,
) {
    val actions = remember(fragment) {
        CartActions(
            onQuantityChange = CartUpdateReference(fragment),
            onRemoveItem = CartDeleteReference(fragment),
            onCheckout = ShowEmptyTruckDialog(fragment),
            onDismiss = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
            onRetry = CartCheckoutReference(fragment),
        )
    }
    CartScreenContent(
        currencySymbol = fragment.accountName.orEmpty(),
        totalPrice = subtotal ?: 0F,
        checkoutButtonPriceDetails = minOrder,
        cartItems = cartItems,
        isCheckoutEnabled = cartItems is SuccessState,
        cartScreenActions = actions,
    )
}
