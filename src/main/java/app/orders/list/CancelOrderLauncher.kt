/*
 * Runs an order cancel off the main thread when invoked as a no-argument callback, and reports the
 * result through the fragment's list view model.
 */
package app.orders.list

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.orders.views.OrdersListFragment
import kotlinx.coroutines.launch

class CancelOrderLauncher(
        private val fragment: OrdersListFragment,
        private val orderId: String?,
        private val storeId: String?,
        private val accountId: String?
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.ordersListViewModel
        val orderId = orderId
        val storeId = storeId
        val accountId = accountId
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            // If any id is missing, the coroutine ends quietly: no request is sent and neither
            // event fires.
            if (orderId == null || storeId == null || accountId == null) return@launch
            val response = viewModel.cancelOrderUseCase.queryItems(orderId, storeId, accountId)
            if (response.isFailure) {
                viewModel.cancelFailureEvent.postValue(Unit)
            } else {
                // loadOrders starts its own coroutine, so the reloaded list may arrive after the
                // success event.
                viewModel.loadOrders()
                viewModel.cancelSuccessEvent.postValue(true)
            }
        }
    }
}
