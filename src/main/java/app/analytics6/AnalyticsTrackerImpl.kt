/*
 * Each event is sent by filling the properties of a freshly obtained event or builder and passing
 * that same object, with an event name and a third argument, to track on an analytics client. The
 * three AnalyticsFactory aliases give orderEventBuilderProvider, analyticsClientProvider and
 * eventTrackerProvider one type, and OrderDetailsEvent and EventProperties both name PayloadUtils.
 * Keys a method has no input for are still put, with null.
 */
package app.analytics6

import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as OrderDetailsEvent
import app.analytics.provider.PlanPocVisitEventBuilderProvider
import app.analytics4.AnalyticsFactory as AnalyticsClientProvider
import app.analytics4.PayloadUtils as EventProperties
import app.factory.ModelFactory
import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import com.priratra.ontap.datasource.orders.model.OrderModel
import com.segment.analytics.Properties
import app.collection.PropertyMap
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Three collaborators build property holders and three, all AnalyticsFactory, send events; each
 * method pairs them differently.
 */
class AnalyticsTrackerImpl(
    private val planPocVisitEventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val orderEventBuilderProvider: AnalyticsProvider,
    private val commonEventBuilderProvider: ModelFactory,
    private val analyticsClientProvider: AnalyticsClientProvider,
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val eventTrackerProvider: PocsWithoutOrdersEventBuilderProvider
) : AnalyticsTracker {
    /**
     * Sends no properties of its own: a fresh Properties instance is created on every call.
     */
    override fun trackPocsWithoutOrdersExited() {
        // Both POCS Without Orders events go through eventTrackerProvider with
        // EmptyEventProperties.create() as the third argument.
        eventTrackerProvider.analytics.track(
            "POCS Without Orders Exited",
            Properties(),
            EmptyEventProperties.create()
        )
    }

    override fun trackOrderDetailsViewed(
        orderModel: OrderModel,
        pocId: String,
        pocName: String,
        challengeId: String?
    ) {
        // Properties come from a planPocVisitEventBuilderProvider event but are sent through
        // orderEventBuilderProvider; the apply block mutates that same object, so it must run
        // before track.
        val event = planPocVisitEventBuilderProvider.createEvent()

        event.properties.apply {
            putValue(
                "screen_name",
                "Order Summary"
            )
            putValue(
                "poc_id",
                pocId
            )
            putValue(
                "order_status",
                orderModel.status
            )
            // The date sent is the UTC calendar date of the placement moment. For example, 22:30
            // on day D in a zone three hours behind UTC is 01:30 UTC on D+1, so D+1 is sent.
            putValue(
                "order_date",
                DATE_FORMATTER.format(
                    orderModel.placementDate
                        .atZone(ZoneId.systemDefault())
                        .withZoneSameInstant(ZoneOffset.UTC)
                        .toLocalDateTime()
                )
            )
            putValue(
                "poc_name",
                pocName
            )
            // challengeId is nullable and is put as given.
            putValue(
                "challenge_id",
                challengeId
            )
            putValue(
                "order_id",
                orderModel.orderNumber
            )
            // This method takes no visit input, so both visit keys are always null.
            putValue(
                "visit_date",
                null
            )
            putValue(
                "visit_id",
                null
            )
        }

        orderEventBuilderProvider.analytics.track(
            "Order Details Viewed",
            event.properties,
            OrderDetailsEvent.create()
        )
    }

    override fun trackGalriBexViewed() {
        // A report builder holds the properties; only screen_name gets a value here.
        val builder = commonEventBuilderProvider.newReport()

        builder.properties.apply {
            putValue(
                "entry_method",
                null
            )
            putValue(
                "poc_id",
                null
            )
            putValue(
                "position",
                null
            )
            putValue(
                "screen_name",
                "POC without orders"
            )
            putValue(
                "total_red_flags",
                null
            )
            putValue(
                "total_visits",
                null
            )
            putValue(
                "visit_id",
                null
            )
            putValue(
                "visit_status",
                null
            )
        }

        // A new PropertyMap instance carrying EventProperties.defaults is built on every call.
        analyticsClientProvider.analytics.track(
            "POC Profile Viewed",
            builder.properties,
            PropertyMap(3).apply { putAll(EventProperties.defaults) }
        )
    }

    override fun trackPocsWithoutOrdersViewed(
        screenName: String,
        totalVisits: Int,
        totalPocsWithoutOrders: Int,
        weekDay: String
    ) {
        // Properties come from routePlanningEventBuilderProvider, but the event is sent through
        // eventTrackerProvider.
        val event = routePlanningEventBuilderProvider.provideService()

        event.properties.apply {
            putValue(
                "screen_name",
                screenName
            )
            putValue(
                "week_day",
                weekDay
            )
            // Both counts are widened from Int to Long, which never loses a value.
            putValue(
                "total_visits",
                totalVisits.toLong()
            )
            putValue(
                "total_pocs_without_orders",
                totalPocsWithoutOrders.toLong()
            )
        }

        eventTrackerProvider.analytics.track(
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
        // A metrics builder from the same provider as trackGalriBexViewed is used; challenge, POC
        // and visit keys are always null.
        val builder = commonEventBuilderProvider.newMetrics()

        builder.properties.apply {
            putValue(
                "cards_total",
                cardsTotal.toLong()
            )
            putValue(
                "tab_label",
                tabLabel
            )
            putValue(
                "tab_name",
                tabName
            )
            putValue(
                "challenge_id",
                null
            )
            putValue(
                "poc_id",
                null
            )
            putValue(
                "visit_id",
                null
            )
        }

        // The third argument is built as in trackGalriBexViewed.
        analyticsClientProvider.analytics.track(
            "Tab Interaction",
            builder.properties,
            PropertyMap(3).apply { putAll(EventProperties.defaults) }
        )
    }

    companion object {
        /**
         * A single formatter is shared by every call; its pattern keeps the date and drops the
         * time of day.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
