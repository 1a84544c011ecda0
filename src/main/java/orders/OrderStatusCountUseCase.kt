/*
 * Contract for building per-status order counts for a summary type while keeping any earlier
 * selection state.
 */
package orders

import app.orders2.OrderStatusCountModel
import app.orders5.OrderSummaryType

interface OrderStatusCountUseCase {
    suspend fun countStatuses(
        summaryType: OrderSummaryType,
        currentCounts: List<OrderStatusCountModel>?
    ): List<OrderStatusCountModel>
}
