/*
 * Builds the cart screen. It turns the cart load result into a screen state, keeps the loaded
 * items in remembered local state, and fills the base screen's lazy list. The list holds a header
 * with truck progress and subtotal, one card per item, and a checkout footer. Item cards get
 * per-item updaters that rewrite the local list and report through CartActions. The file also
 * builds a sample list made of one plain item and one combo entry.
 */
package app.cart

import android.widget.Button
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView

import app.cart.actions.CartActions

import app.cart.model.CSBrowseModel
import app.cart.model.CSTotalModel
import app.cart.model.CSUnitModel
import app.cart.model.CSItemsModel as CartItemModel
import app.cart.model.CSMinimumOrderModel as CartSummaryItem
import app.cart.model.CsComboModel
import app.cart.model.CsDiscountModel
import app.cart.model.PackageModel
import app.cart.model.PriceModel

import app.galvanix.state.GalvaNixState
import app.cart.CheckoutContent as GalvaNixBaseScreen

import app.state.ApiResultError
import app.state.LoadingState
import app.state.RoomStateResult
import app.state.SuccessState

import theme.AppTheme
import theme.LocalSpacing

import app.galvanix.ShowMinimumQuantity as TruckProgressBar

import com.priratra.beesforce.R

import ui.model.CartListModel

/**
 * These private defaults are used only to build sampleItems below.
 */
private const val ITEM_ID_DEFAULT = "001"
private const val ITEM_NAME_DEFAULT = "New code coverage"
private const val ITEM_DESCRIPTION_DEFAULT = "New description"
private const val ITEM_PLATFORM_ID_DEFAULT = "45567"
private const val QUANTITY_DEFAULT = 11
private const val ITEM_PRICE_DEFAULT = 32F

/**
 * The first entry copies subtotal, SKU, quantity and package from cartItem. The second sets only
 * combo fields, including comboPlatformId "004". That field is not blank, so CartQuantityUpdater
 * would write comboQuantity for it instead of itemQuantity.
 */
val sampleItems: List<CartListModel> = run {
    val cartItem = CartItemModel(
        ITEM_PLATFORM_ID_DEFAULT,
        "Testing for testing",
        "24x",
        "Testing for testing",
        QUANTITY_DEFAULT,
        1F,
        ITEM_PRICE_DEFAULT,
        22F,
        40,
        PackageModel(CSBrowseModel(20F), CsDiscountModel(0F)),
        emptyList(),
    )
    val combo = CsComboModel(
        "004",
        "type test",
        "Acordeon do 007",
        "tambem tem description",
        12,
        PriceModel(CSBrowseModel(21F), CSUnitModel(12F), CSTotalModel(10F)),
    )
    listOf(
        CartListModel(
            itemPlatformId = ITEM_ID_DEFAULT,
            itemName = ITEM_NAME_DEFAULT,
            itemDescription = ITEM_DESCRIPTION_DEFAULT,
            itemSubtotal = cartItem.subtotal,
            itemSku = cartItem.sku,
            itemQuantity = cartItem.quantity,
            itemPackage = cartItem.packageSimulation,
        ),
        CartListModel(
            comboPlatformId = combo.platformId,
            comboType = combo.type,
            comboTitle = combo.title,
            comboDescription = combo.description,
            comboQuantity = combo.quantity,
            comboPrice = combo.price,
        ),
    )
}

/**
 * cartItems drives both the screen state and the rows. isCheckoutEnabled is negated before it
 * reaches the base screen, and onDismiss and onRetry are passed straight through.
 */
@Composable
fun CartScreenContent(
    currencySymbol: String,
    totalPrice: Float,
    checkoutButtonPriceDetails: CartSummaryItem?,
    cartItems: RoomStateResult<List<CartListModel>>?,
    isCheckoutEnabled: Boolean,
    cartScreenActions: CartActions,
) {
    // This state survives recomposition, so edits from CartQuantityUpdater show at once. However,
    // every composition that sees a SuccessState copies its result in again and replaces those
    // edits.
    val productList = remember {
        mutableStateOf<List<CartListModel>>(emptyList())
    }
    // A SuccessState gives Ready, an ApiResultError gives Empty, null or LoadingState gives Idle,
    // and any other result gives Loading.
    val state =
        when (cartItems) {
            is SuccessState -> {
                // The success result must be a List of CartListModel. It is stored during
                // composition, before listContent reads productList.
                GalvaNixState.Ready.also { productList.value = (cartItems.result as List<CartListModel>) }
            }
            is ApiResultError -> GalvaNixState.Empty
            null, LoadingState -> GalvaNixState.Idle
            else -> GalvaNixState.Loading
        }
    // Rows are keyed through CartItemIdSelector, so keys must be unique and a row keeps its
    // identity when the list is replaced. The updater and remove handlers are created again on
    // each run of this lambda, unlike the remembered footer action.
    val listContent: LazyListScope.() -> Unit = {
        items(productList.value, key = CartItemIdSelector) { item ->
            CartItemCard(
                item,
                CartQuantityUpdater(item, cartScreenActions, productList),
                CartItemAction(cartScreenActions, item),
            )
        }
    }
    // CartDismissAction is remembered per cartScreenActions object, so recomposition does not
    // rebuild the footer's click target.
    val footer: @Composable () -> Unit = {
        CheckoutFooter(remember(cartScreenActions) { CartDismissAction(cartScreenActions) })
    }
    // The bar is drawn only when price details exist. A missing percent falls back to 0F and a
    // missing message to a blank text.
    val truckProgress: @Composable () -> Unit = {
        if (checkoutButtonPriceDetails != null) {
            TruckProgressBar(
                checkoutButtonPriceDetails.percent ?: 0F,
                checkoutButtonPriceDetails.message ?: "",
                Modifier.padding(
                    top = LocalSpacing.current.small,
                    start = LocalSpacing.current.medium,
                    end = LocalSpacing.current.medium,
                ),
            )
        }
    }
    // Arguments are passed in this order: title, currency symbol, checkout label, state, a flag
    // that is true when checkout is disabled, then the dismiss and retry callbacks. The trailing
    // lambda supplies the lazy list content.
    GalvaNixBaseScreen(
        stringResource(R.string.order_taking_cart_truck_title),
        currencySymbol,
        stringResource(R.string.order_taking_cart_go_to_checkout),
        state,
        !isCheckoutEnabled,
        cartScreenActions.onDismiss,
        cartScreenActions.onRetry,
    ) {
        // Truck progress and subtotal share one list item, so they scroll together as a single
        // header ahead of the item rows and the footer.
        item {
            truckProgress()
            SubtotalRow(totalPrice)
        }
        listContent()
        item {
            footer()
        }
    }
}

/**
 * Puts the subtotal label and the formatted amount at opposite ends of one full-width row, both
 * centered vertically.
 */
@Composable
fun SubtotalRow(value: Float) {
    val amount = androidx.activity.FormatUtils.formatCurrencyFloat(value)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalSpacing.current.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.order_taking_cart_subtotal),
            style = AppTheme.typography.quantity,
            color = AppTheme.colors.textPrimary,
        )
        Text(
            text = amount,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
    }
}

/**
 * Places a classic Android Button inside Compose, centered at the top of a full-width box, between
 * two fixed-height spacers taken from dimension resources.
 */
@Composable
fun CheckoutFooter(
    onCheckout: () -> Unit
) {
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_32)))
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // factory runs only when the view is first created, so the click listener keeps the
        // onCheckout it captured at that moment.
        AndroidView(
            factory = { context ->
                Button(context).apply { setText(R.string.order_taking_cart_go_to_checkout); setOnClickListener { onCheckout() } }
            },
        )
    }
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_160)))
}
