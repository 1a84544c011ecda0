/*
 * Immutable snapshot of the checkout screen, holding cart products, chosen free goods, counts,
 * rewards, the totals summary, credit, the load state, the selected payment and delivery options,
 * and fees.
 */
package app.galvanix.state

import app.cart.model.CSSummaryModel
import app.cart.model.CreditModel2
import app.cart.model.FreeGoodsItem
import app.cart.model.FreeGoodsModel
import ui.model.CartListModel
import ui.model.DeliveryWindowsUiModel
import ui.model.PaymentMethodsUiModel

/**
 * Every field has a default, so GalvaNixCheckoutUiState() is already a valid idle, empty state,
 * and copy() can change one field while keeping the rest.
 */
data class GalvaNixCheckoutUiState(
    val products: List<CartListModel>? = emptyList(),
    val selectedFreeGoodsList: List<FreeGoodsItem>? = emptyList(),
    val productsCount: Int? = 0,
    val rewards: Int? = null,
    val summary:CSSummaryModel? = CSSummaryModel(0f,0f,0f,0f, emptyList()) ,
    val credit: CreditModel2? = null,

    val state: GalvaNixState = GalvaNixState.Idle,
    val selectedPaymentMethod: PaymentMethodsUiModel? = null,
    val selectedDeliveryWindows: DeliveryWindowsUiModel? = null,
    val isFreeGoodsButtonEnabled: Boolean = false,
    val paymentFee: Float? = null,
    val deliveryFee: Float? = null,
    val freeGoods: List<FreeGoodsModel>? = emptyList()
)
