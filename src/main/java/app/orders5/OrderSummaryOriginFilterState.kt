/*
 * Mutable per-tab flags, exposed to Java as plain public fields.
 */
package app.orders5

data class OrderSummaryOriginFilterState(
    @JvmField var recentOrders: Boolean = false,
    @JvmField var outForDelivery: Boolean = false,
    @JvmField var completedOrders: Boolean = false
)
