package app.analytics6

import app.events.AnalyticsProvider
import app.events.OrderDetailsEvent
import app.events.PlanPocVisitEventBuilderProvider
import app.factory.AnalyticsClientProvider
import app.factory.EventProperties
import app.factory.ModelFactory
import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import com.priratra.ontap.datasource.orders.model.OrderModel
import com.segment.analytics.e0_2
import y1.e_2
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class AnalyticsTrackerImpl(
    private val planPocVisitEventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val orderEventBuilderProvider: AnalyticsProvider,
    private val commonEventBuilderProvider: ModelFactory,
    private val analyticsClientProvider: AnalyticsClientProvider,
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val eventTrackerProvider: PocsWithoutOrdersEventBuilderProvider
) : AnalyticsTracker {
    /**
     * Sends no properties of its own: a fresh e0_2 instance is created on every call.
     */
    override fun trackPocsWithoutOrdersExited() {
        eventTrackerProvider.analytics.g(
            "POCS Without Orders Exited",
            e0_2(),
            EmptyEventProperties.create()
        )
    }

    override fun trackOrderDetailsViewed(
        orderModel: OrderModel,
        pocId: String,
        pocName: String,
        challengeId: String?
    ) {
        val event = planPocVisitEventBuilderProvider.createEvent()

        event.properties.apply {
            // Each h call takes the value first and the property name second.
            h(
                "Order Summary",
                "screen_name"
            )
            h(
                pocId,
                "poc_id"
            )
            h(
                orderModel.status,
                "order_status"
            )
            // Converted to UTC before formatting, so the UTC day is sent: 01:00 local at UTC+2 is
            // 23:00 UTC, the previous day.
            h(
                DATE_FORMATTER.format(
                    orderModel.placementDate
                        .atZone(ZoneId.systemDefault())
                        .withZoneSameInstant(ZoneOffset.UTC)
                        .toLocalDateTime()
                ),
                "order_date"
            )
            h(
                pocName,
                "poc_name"
            )
            h(
                challengeId,
                "challenge_id"
            )
            h(
                orderModel.orderNumber,
                "order_id"
            )
            // This screen has no visit, so both visit properties are passed as null.
            h(
                null,
                "visit_date"
            )
            h(
                null,
                "visit_id"
            )
        }

        // Built by planPocVisitEventBuilderProvider but sent through orderEventBuilderProvider's
        // client.
        orderEventBuilderProvider.analytics.g(
            "Order Details Viewed",
            event.properties,
            OrderDetailsEvent.create()
        )
    }

    override fun trackGalriBexViewed() {
        val builder = commonEventBuilderProvider.newReport()

        builder.properties.apply {
            h(
                null,
                "entry_method"
            )
            h(
                null,
                "poc_id"
            )
            h(
                null,
                "position"
            )
            // Only screen_name is set, and it is fixed to the POCs-without-orders screen.
            h(
                "POC without orders",
                "screen_name"
            )
            h(
                null,
                "total_red_flags"
            )
            h(
                null,
                "total_visits"
            )
            h(
                null,
                "visit_id"
            )
            h(
                null,
                "visit_status"
            )
        }

        // A new e_2 instance carrying EventProperties.defaults is built on every call.
        analyticsClientProvider.analytics.g(
            "POC Profile Viewed",
            builder.properties,
            e_2(3).apply { d(EventProperties.defaults) }
        )
    }

    override fun trackPocsWithoutOrdersViewed(
        screenName: String,
        totalVisits: Int,
        totalPocsWithoutOrders: Int,
        weekDay: String
    ) {
        val event = routePlanningEventBuilderProvider.provideService()

        event.properties.apply {
            h(
                screenName,
                "screen_name"
            )
            h(
                weekDay,
                "week_day"
            )
            // Int to Long never overflows; a total of 7 is sent as 7L.
            h(
                totalVisits.toLong(),
                "total_visits"
            )
            h(
                totalPocsWithoutOrders.toLong(),
                "total_pocs_without_orders"
            )
        }

        // Sent through the same client and empty extra properties as trackPocsWithoutOrdersExited.
        eventTrackerProvider.analytics.g(
            "POCS Without Orders Viewed",
            event.properties,
            EmptyEventProperties.create()
        )
    }

    override fun trackTabInteraction(
        cardsTotal: Int,
        tabLabel: String,
        tabName: String
    ) {
        val builder = commonEventBuilderProvider.newMetrics()

        builder.properties.apply {
            h(
                cardsTotal.toLong(),
                "cards_total"
            )
            h(
                tabLabel,
                "tab_label"
            )
            h(
                tabName,
                "tab_name"
            )
            // These three properties are always sent as null from this method.
            h(
                null,
                "challenge_id"
            )
            h(
                null,
                "poc_id"
            )
            h(
                null,
                "visit_id"
            )
        }

        analyticsClientProvider.analytics.g(
            "Tab Interaction",
            builder.properties,
            e_2(3).apply { d(EventProperties.defaults) }
        )
    }

    companion object {
        /**
         * Date only; DateTimeFormatter is immutable and thread-safe, so one shared instance is
         * used.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
