package app.orders.list

import app.visit2.VisitModel
import com.segment.analytics.Analytics as b_2
import com.segment.analytics.Properties as e0_2
import kotlinx.coroutines.withContext
import tracking.analyticsOptions

class SendAnalyticsHistoryViewed (private val viewModel: OrdersListViewModel, private val visitSession: VisitModel?) {
    /**
     * Runs on the view model's IO dispatcher, so the caller stays suspended until the event call
     * returns.
     */
    suspend operator fun invoke() = withContext(viewModel.ioDispatcher) {
        val tracker = viewModel.analyticsTracker
        val properties = e0_2()
        properties.h(viewModel.profileLabel, "screen_name")
        properties.h(viewModel.accountId, "poc_id")
        // The visit, challenge and account-name values come from the optional visit session and
        // are null when there is none.
        properties.h(visitSession?.visitId, "visit_id")
        properties.h(visitSession?.account?.challengeId, "challenge_id")
        properties.h(visitSession?.account?.name, "poc_name")
        (tracker.analytics as b_2).track("Order History Viewed", properties, analyticsOptions())
    }
}
