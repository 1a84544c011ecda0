/*
 * Sends an "Order History Viewed" Segment event on the view model's IO dispatcher, using screen
 * and account values from the view model and visit details from the session; it runs either as a
 * SuspendTask or by direct invocation.
 */
package app.orders.list

import app.visit2.VisitModel
import app.di.SuspendTask
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import kotlinx.coroutines.withContext
import app.analytics4.PayloadUtils.defaultOptions as analyticsOptions

class SendAnalyticsHistoryViewed (private val viewModel: OrdersListViewModel, private val visitSession: VisitModel?) : SuspendTask {
    override suspend fun run() { invoke() }
    suspend operator fun invoke() = withContext(viewModel.ioDispatcher) {
        val tracker = viewModel.analyticsTracker
        val properties = Properties()
        properties.putValue("screen_name", viewModel.profileLabel)
        properties.putValue("poc_id", viewModel.accountId)
        // With no visit session, these three properties are put as null.
        properties.putValue("visit_id", visitSession?.visitId)
        properties.putValue("challenge_id", visitSession?.account?.challengeId)
        properties.putValue("poc_name", visitSession?.account?.name)
        (tracker.analytics as Analytics).track("Order History Viewed", properties, analyticsOptions())
    }
}
