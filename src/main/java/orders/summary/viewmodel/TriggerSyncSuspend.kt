/*
 * Syncs the orders that getSyncOrders builds from the feature flags, publishes success or failure
 * as a SuccessState, then clears syncInProgress.
 */
package orders.summary.viewmodel

import app.state.SuccessState
import com.priratra.ontap.sync.model.entity.getSyncOrders

class TriggerSyncSuspend(private val viewModel: OrderSummaryViewModel) {

    suspend operator fun invoke() {
        val orders = getSyncOrders(viewModel.featureFlags)
        val result = viewModel.syncManager.runSync(orders, null)
        viewModel.syncResult.setValue(SuccessState(result.isSuccess))
        viewModel.syncInProgress = false
    }
}
