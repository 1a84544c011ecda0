/*
 * Flow that does nothing until collected; each collect subscribes to upstream through a fresh
 * AccountsWithoutOrdersCollector, so every emission reaches the given collector already sorted.
 */
package orders.summary.usecase

import app.orders2.AccountLastOrderDateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountsWithoutOrdersFlow(
    private val upstream: Flow<List<AccountLastOrderDateModel>>,
    private val useCase: GetAccountsWithoutOrdersTodayUseCaseImpl,
) : Flow<List<AccountLastOrderDateModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<AccountLastOrderDateModel>>,
    ) =
        upstream.collect(AccountsWithoutOrdersCollector(collector, useCase))
}
