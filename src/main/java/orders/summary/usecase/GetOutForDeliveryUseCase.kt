/*
 * Suspending page fetch by query and offset; GetOutForDeliveryUseCaseImpl implements it.
 */
package orders.summary.usecase

import app.orders5.OrderSummaryFilterResult

interface GetOutForDeliveryUseCase {
    suspend fun fetchPage(query: String, offset: Int): OrderSummaryFilterResult
}
