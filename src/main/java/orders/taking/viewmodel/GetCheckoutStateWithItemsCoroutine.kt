/*
 * Reloads the checkout simulation with a request body and a chosen delivery window, passed as
 * deliveryWindowsUi. The suspend function takes non-null ids and window; the SuspendTask class
 * accepts nulls.
 */
package orders.taking.viewmodel

import ui.model.DeliveryWindowsUiModel
import app.checkout.request.CartBodyRequestModel

suspend fun getCheckoutStateWithItemsCoroutine(
    viewModel: GalvaNixCheckoutViewModel,
    cartId: String,
    storeId: String,
    cartBodyRequestModel: CartBodyRequestModel,
    selectWindow: DeliveryWindowsUiModel
) {
    viewModel.loadSingleCartSimulation(cartId, storeId, cartBodyRequestModel, deliveryWindowsUi = selectWindow)
}

/** The checkout's reload with the delivery window just picked, as a task that Java launches. */
class GetCheckoutStateWithItemsCoroutine(
    private val viewModel: GalvaNixCheckoutViewModel,
    private val cartId: String?,
    private val storeId: String?,
    private val cartBodyRequestModel: CartBodyRequestModel,
    private val selectWindow: DeliveryWindowsUiModel?,
) : app.di.SuspendTask {
    /**
     * Forwards the stored values unchanged, nulls included, so the task can be built once and run
     * later.
     */
    override suspend fun run() {
        viewModel.loadSingleCartSimulation(cartId, storeId, cartBodyRequestModel, deliveryWindowsUi = selectWindow)
    }
}
