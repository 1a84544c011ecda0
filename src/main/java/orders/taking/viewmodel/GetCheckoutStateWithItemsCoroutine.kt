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
    // The window is passed by name, so the parameters between them keep their defaults.
    viewModel.loadSingleCartSimulation(cartId, storeId, cartBodyRequestModel, deliveryWindowsUi = selectWindow)
}
