package orders.taking.viewmodel

import app.state.EmptyState
import errors.ErrorType

/**
 * Deletes the whole cart. Offline nothing is sent; a failed delete posts a generic error and
 * leaves the cart state as it was.
 */
suspend fun deleteAllCartCoroutine(viewModel: GalvaNixCartViewModel, cartId: String, storeId: String) {
    if (!viewModel.networkHelper.isConnected()) {
        viewModel._errorType.postValue(ErrorType.NO_CONNECTION to false)
        return
    }
    viewModel.deleteCartByIdUseCase.queryItemsByAccountId(cartId, storeId)
        .onSuccess { viewModel._cartItemsState.postValue(EmptyState()) }
        .onFailure { viewModel._errorType.postValue(ErrorType.GENERIC to false) }
}
