/*
 * Declares one suspending page fetch by query and offset, returning OrderSummaryFilterResult.
 */
package orders.summary.usecase

import app.orders5.OrderSummaryFilterResult

interface GetAllOrdersUseCase {
    suspend fun fetchPage(query: String, offset: Int): OrderSummaryFilterResult
}
