/*
 * Performs the cart's initial load by writing straight to GalvaNixCartViewModel's public backing
 * LiveData. It always posts LoadingState first. When offline, it posts NO_CONNECTION with true and
 * an ApiResultError, and then stops.
 */
package orders.taking.viewmodel

import app.state.ApiResultError
import app.state.LoadingState
import errors.ErrorType
import app.checkout.request.CartBodyRequestModel

suspend fun getCartItemsCoroutine(
    viewModel: GalvaNixCartViewModel, cartId: String, storeId: String
) {
    viewModel._cartItemsState.postValue(LoadingState)
    if (viewModel.networkHelper.isConnected().not()) {
        viewModel._errorType.postValue(ErrorType.NO_CONNECTION to true)
        viewModel._cartItemsState.postValue(
            ApiResultError(errorText = "NO_CONNECTION")
        )
        return
    }
    // An empty request body asks for the current simulation without changes, and
    // handleCartResponse posts the outcome.
    viewModel.handleCartResponse(viewModel.createSingleCartSimulationUseCase.queryItemsWithFilter(
        cartId, storeId, CartBodyRequestModel()
    ))
}
