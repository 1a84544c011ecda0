/*
 * Builds the place-order request from the checkout view model's current state, sends it, and turns
 * the outcome into a checkout state. orderPlacedResult assembles the request on the default
 * dispatcher and calls the use case. run folds the Result, saving the order locally when a
 * response comes back, and writes the state to uiStateLive.
 */
package orders.taking.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.checkout.request.PlaceOrderDiscountRequestModel
import app.checkout.request.PlaceOrderRequestFreeGoodModel
import app.checkout.request.PlaceOrderRequestModel
import app.checkout.request.PlaceOrderRequestPaymentModel
import app.galvanix.state.GalvaNixError

internal class PlaceOrderCoroutine(
    private val viewModel: GalvaNixCheckoutViewModel,
    private val accountId: String,
    private val orderNote: String,
) {

    /**
     * Result from the request to place the order into the server.
     */
    private suspend fun orderPlacedResult() = withContext(viewModel.defaultDispatcher) {

        // Missing ids and a missing payment method are sent as empty strings instead of stopping
        // the order. Only paymentTerm may stay null.
        val cartSimulationId = viewModel.cartSimulation?.id ?: ""
        val deliveryWindowId = viewModel.checkoutStateLiveData.value?.selectedDeliveryWindows?.deliveryWindowsModel?.id ?: ""
        val paymentModel = PlaceOrderRequestPaymentModel(
            viewModel.checkoutStateLiveData.value?.selectedPaymentMethod?.model?.paymentMethod ?: "",
            viewModel.checkoutStateLiveData.value?.selectedPaymentMethod?.model?.paymentTerm
        )
        // Flattens every free-goods group into one entry per item, each carrying its group's
        // hashcode as the discount. For example, groups of 2 and 3 items give 5 entries, and a
        // null list gives null.
        val freeGoods = viewModel.freeGoodsLive.value?.flatMap { item ->
            item.items.map {
                PlaceOrderRequestFreeGoodModel(
                    it.platformId,
                    it.selectedQuantity,
                    PlaceOrderDiscountRequestModel(item.hashcode),
                )
            }
        }
        val requestModel = PlaceOrderRequestModel(
            cartSimulationId,
            deliveryWindowId,
            paymentModel,
            freeGoods
        )

        viewModel.placeOrderUseCase.queryItemsByFilter(accountId, orderNote, requestModel)
    }

    suspend fun run(scope: CoroutineScope) {

        val result = orderPlacedResult()

        val checkoutState = result.fold(
            onSuccess = { response ->
                response?.let {
                    viewModel.saveLocalOrder(orderNote, it)
                }
                GalvaNixError.Cancelled
            },
            onFailure = { error ->
                error.message?.let {
                    GalvaNixError.OrderValidationError(it)
                } ?: GalvaNixError.Cleared
            },
        )

        // The state is set through value rather than postValue, so run must resume on the main
        // thread.
        viewModel.uiStateLive.value = checkoutState
    }
}
