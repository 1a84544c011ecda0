/*
 * Runs the orders sync on the view model's IO dispatcher and posts its result, wrapped in an
 * Event, to cancelOrderResult.
 */
package app.orders.list

import com.priratra.ontap.sync.model.entity.getSyncOrders
import event.Event
import kotlinx.coroutines.withContext

class TriggerOrdersDalnoZo (private val viewModel: OrdersListViewModel){
    suspend operator fun invoke() = withContext(viewModel.ioDispatcher) {
        val result = viewModel.cancelOrderResult
        result.postValue(
            Event(
                viewModel.syncManager.runSync(getSyncOrders(viewModel.featureFlags), null)
            )
        )
    }
}
