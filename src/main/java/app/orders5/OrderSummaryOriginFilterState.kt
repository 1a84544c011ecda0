package app.orders5

/**
 * Mutable per-tab flags; every tab starts as false.
 */
data class OrderSummaryOriginFilterState(
    var recentOrders: Boolean = false,
    var outForDelivery: Boolean = false,
    var completedOrders: Boolean = false
)
