package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment
import kotlinx.coroutines.launch
import orders.summary.viewmodel.CancelOrderSuspend

/**
 * Primary action of the cancel order dialog: requests the cancellation of this order in the
 * search view model's scope, which posts cancelOrderSuccess or cancelOrderFailed.
 */
internal class OrderSummaryCancelAction(
    private val fragment: OrderSummarySearchListFragment,
    private val beesId: String?,
    private val orderNumber: String?,
    private val accountId: String?
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { CancelOrderSuspend(beesId, orderNumber, accountId, viewModel).invoke() }
    }
}
