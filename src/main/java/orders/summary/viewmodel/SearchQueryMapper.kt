/*
 * Adapts one tab's search to switchMap. Each new query yields a fresh liveData block that runs
 * EmitSearchSuspend, and switchMap stops forwarding the previous block's output once it is
 * replaced.
 */
package orders.summary.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.orders5.OrderSummaryType
import app.state.RoomStateResult as StateResult
import app.orders2.OrderAndAccountNameModel as Order

class SearchQueryMapper(
    private val viewModel: OrderSummarySearchViewModel,
    private val orderType: OrderSummaryType
) : Function<String, LiveData<StateResult<List<Order>>>> {
    override fun apply(input: String): LiveData<StateResult<List<Order>>> {
        return liveData {
            EmitSearchSuspend(orderType, viewModel, input)(this)
        }
    }
}
