/*
 * Builds the checkout screen's titles, icons and formatted total from the UI state and the
 * fragment. It then lays out the rows in order: the product count, one card per product, payment,
 * delivery, the optional free goods row and the subtotal. Each editable row hands navigation to
 * the fragment's configService, with the two account ids where the call takes them.
 */
package com.priratra.ontap.orders.taking.view.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.activity.FormatUtils
import app.cart.SubtotalRow
import app.cart.checkoutProductCountItem
import app.checkout.EditableSummary
import app.checkout.ProductCard
import app.galvanix.state.GalvaNixCheckoutUiState
import com.priratra.beesforce.R
import orders.taking.viewmodel.GalvaNixCheckoutViewModel
import theme.LocalSpacing
import java.time.format.DateTimeFormatter
import app.cart.CheckoutContent as CheckoutScreen

/**
 * The checkout screen: the account under the title, the products, the payment method and the
 * delivery date (each opens its own step), free goods when offered, and the subtotal. Place order
 * is enabled once a payment method and a delivery date are chosen.
 */
@Composable
fun CheckoutContent(
    accountId: String?,
    beesAccountId: String?,
    viewActionHandler: GalvaNixCheckoutViewModel,
    uiState: GalvaNixCheckoutUiState,
    fragment: GalvaNixCheckoutFragment,
) {
    val navigator = fragment.configService
    // The total is formatted once from the summary total, or from 0 when there is no summary. Only
    // the delivery row's navigation uses it.
    val total = FormatUtils.formatCurrencyFloat(uiState.summary?.total ?: 0F)
    val rowModifier = Modifier.padding(LocalSpacing.current.medium)
    // Shows the chosen method's description. The generic title shows while no method is chosen or
    // the method has no description.
    val paymentTitle = uiState.selectedPaymentMethod?.model?.description
        ?: stringResource(R.string.order_taking_payment_method_title)
    // Shows the chosen window's delivery date as day, month and four-digit year separated by
    // slashes. The generic title shows when there is no window or no date.
    val deliveryTitle = uiState.selectedDeliveryWindows?.deliveryWindowsModel?.deliveryDate
        ?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        ?: stringResource(R.string.order_taking_delivery_window_title)
    val paymentIcon = painterResource(R.drawable.ic_financial_payment_method_cash)
    val deliveryIcon = painterResource(R.drawable.ic_calendar)
    val freeGoodsTitle = stringResource(R.string.order_taking_free_goods_title)
    // The place order action does nothing when either account id is null.
    CheckoutScreen(
        title = stringResource(R.string.order_taking_checkout_title),
        subtitle = fragment.accountName,
        buttonText = stringResource(R.string.order_taking_checkout_place_order),
        state = uiState.state,
        isButtonLoader = uiState.selectedPaymentMethod == null || uiState.selectedDeliveryWindows == null,
        onBackPressed = { fragment.closeCheckout() },
        actionButton = { if (beesAccountId != null && accountId != null) viewActionHandler.placeOrder(beesAccountId, accountId) },
    ) {
        // A missing count shows as 0 and missing products as an empty list, so the screen renders
        // before the state is filled.
        checkoutProductCountItem(uiState.productsCount ?: 0)
        items(uiState.products.orEmpty()) { ProductCard(it) }
        item {
            EditableSummary(paymentTitle, paymentIcon, rowModifier) {
                navigator.openCheckoutResult(fragment, beesAccountId, accountId)
            }
        }
        item {
            EditableSummary(deliveryTitle, deliveryIcon, rowModifier) {
                navigator.openCheckoutConfirmation(fragment, beesAccountId, accountId, total)
            }
        }
        // The free goods row exists only while the state enables it; otherwise the lazy list has
        // one item fewer.
        if (uiState.isFreeGoodsButtonEnabled) {
            item { EditableSummary(freeGoodsTitle, deliveryIcon, rowModifier) { navigator.finishCheckout(fragment) } }
        }
        item { SubtotalRow(uiState.summary?.subtotal ?: 0F) }
    }
}
