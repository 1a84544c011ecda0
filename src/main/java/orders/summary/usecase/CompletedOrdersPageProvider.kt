/*
 * Paged order lookup by text query and offset; GetCompletedOrdersUseCaseImpl implements it.
 */
package orders.summary.usecase

import app.orders5.OrderSummaryFilterResult

interface CompletedOrdersPageProvider {
    suspend fun fetchPage(query: String, offset: Int): OrderSummaryFilterResult
}
