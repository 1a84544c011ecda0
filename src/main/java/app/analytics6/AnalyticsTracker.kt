/*
 * Declares the analytics events the app sends: exit and view of the POCs-without-orders screen,
 * order details viewed, a profile view, and a tab interaction with its card count and labels.
 */
package app.analytics6

import com.priratra.ontap.datasource.orders.model.OrderModel

interface AnalyticsTracker {
    fun trackPocsWithoutOrdersExited()

    fun trackOrderDetailsViewed(
        orderModel: OrderModel,
        pocId: String,
        pocName: String,
        challengeId: String?
    )

    fun trackGalriBexViewed()

    fun trackPocsWithoutOrdersViewed(
        screenName: String,
        totalVisits: Int,
        totalPocsWithoutOrders: Int,
        weekDay: String
    )

    fun trackTabInteraction(cardsTotal: Int, tabLabel: String, tabName: String)
}
