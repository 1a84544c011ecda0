/*
 * Holds one optional value per order tab, each defaulting to null.
 */
package app.orders5

data class OrderSummaryFilterState<T>(
    val recentOrders: T? = null,
    val outForDelivery: T? = null,
    val completedOrders: T? = null
)
