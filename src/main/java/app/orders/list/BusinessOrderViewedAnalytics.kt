/*
 * Sends an "Order Details Viewed" analytics event for one order. The static execute builds an
 * instance and calls send, which switches to the view model's IO dispatcher. There a private
 * tracker builds the properties from the order, the optional visit and the view model, then
 * submits them with default options.
 */
package app.orders.list

import app.analytics4.PayloadUtils as AnalyticsOptions
import app.visit2.VisitModel
import com.priratra.ontap.datasource.orders.model.OrderModel
import com.segment.analytics.Properties
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext

class BusinessOrderViewedAnalytics(
    private val viewModel: OrdersListViewModel,
    private val orderModel: OrderModel,
    private val visit: VisitModel?,
) {

    companion object {
        /** The list fragment's form: tracks the viewed order with its visit. */
        suspend fun execute(visitModel: VisitModel?, orderModel: OrderModel, viewModel: OrdersListViewModel) =
            BusinessOrderViewedAnalytics(viewModel, orderModel, visitModel).send()
    }

    suspend fun send() = withContext(viewModel.ioDispatcher) {
        BusinessOrderViewedTracker(
            viewModel = viewModel,
            orderModel = orderModel,
            visit = visit
        ).track()
    }

    private class BusinessOrderViewedTracker(
        private val viewModel: OrdersListViewModel,
        private val orderModel: OrderModel,
        private val visit: VisitModel?,
    ) {

        fun track() {
            viewModel.sessionManager.analytics.track(
                "Order Details Viewed",
                Properties().apply {
                    putValue("order_id",orderModel.orderNumber)
                    // Reads placementDate as local time in the system zone before shifting to UTC,
                    // so the formatted day can differ: 01:00 local in a zone two hours ahead of
                    // UTC becomes 23:00 on the previous day.
                    putValue(
                        "order_date",
                        // placement date converted from the system zone to UTC
                        DateTimeFormatter.ofPattern("yyyy-MM-dd").format(
                            orderModel.placementDate.atZone(ZoneId.systemDefault())
                                .withZoneSameInstant(ZoneOffset.UTC)
                                .toLocalDateTime()
                        )
                    )
                    putValue("order_status",orderModel.status)
                    // With no visit, this and the other visit-derived values are null.
                    putValue("visit_id",visit?.visitId)
                    putValue("visit_date", (visit?.visitDate)?.let { DateTimeFormatter.ofPattern("yyyy-MM-dd").format(it) })
                    putValue("poc_id", viewModel.accountId)
                    putValue("screen_name", viewModel.profileLabel)
                    putValue("challenge_id", visit?.account?.challengeId)
                    putValue("poc_name", visit?.account?.name)
                },//properties
                AnalyticsOptions.defaultOptions()//options
            )
        }
    }
}
