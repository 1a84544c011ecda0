package checkout

import app.checkout.request.CartBodyRequestModel
import app.di.SuspendTask
import orders.taking.viewmodel.GalvaNixCheckoutViewModel
import ui.model.PaymentMethodsUiModel

/** Reloads the checkout simulation for the cart with the payment method just picked. */
class PaymentMethodUpdateCoroutine(
    private val viewModel: GalvaNixCheckoutViewModel,
    private val cartId: String?,
    private val storeId: String?,
    private val cartBody: CartBodyRequestModel,
    private val paymentMethod: PaymentMethodsUiModel?,
) : SuspendTask {
    override suspend fun run() {
        viewModel.loadSingleCartSimulation(cartId, storeId, cartBody, paymentMethodUi = paymentMethod)
    }
}
