/*
 * Sends an "Order History Fully Viewed" analytics event. As a SuspendTask, its run simply calls
 * send, which moves to the view model's IO dispatcher and lets a private tracker post screen,
 * account and optional visit fields with default options.
 */
package app.orders.list

import app.analytics4.PayloadUtils as AnalyticsOptions
import app.visit2.VisitModel
import app.di.SuspendTask
import com.segment.analytics.Properties
import kotlinx.coroutines.withContext

class FullyViewedAnalytics(
    private val viewModel: OrdersListViewModel,
    private val visit: VisitModel?,
) : SuspendTask {
    override suspend fun run() { send() }

    suspend fun send() = withContext(viewModel.ioDispatcher) {
        FullyViewedTracker(
            viewModel = viewModel,
            visit = visit,
        ).track()
    }

    private class FullyViewedTracker(
        private val viewModel: OrdersListViewModel,
        private val visit: VisitModel?,
    ) {

        fun track() {
            viewModel.sessionManager.analytics.track(
                "Order History Fully Viewed",
                Properties().apply {
                    putValue("screen_name", viewModel.profileLabel)
                    putValue("poc_id", viewModel.accountId)
                    // Null, along with challenge_id and poc_name, when no visit is supplied; the
                    // event is still sent.
                    putValue("visit_id", visit?.visitId)
                    putValue("challenge_id", visit?.account?.challengeId)
                    putValue("poc_name", visit?.account?.name)
                },//properties
                AnalyticsOptions.defaultOptions() //options
            )
        }
    }
}
