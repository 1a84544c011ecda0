/*
 * Sits between the upstream flow and the caller's collector: each emitted list is sorted into a
 * new list with AccountAndLastOrderDateComparator and forwarded; the sort is stable, so equal
 * accounts keep their upstream order.
 */
package orders.summary.usecase

import app.orders2.AccountLastOrderDateModel
import kotlinx.coroutines.flow.FlowCollector

class AccountsWithoutOrdersCollector(
    private val collector: FlowCollector<List<AccountLastOrderDateModel>>,
    private val useCase: GetAccountsWithoutOrdersTodayUseCaseImpl,
) : FlowCollector<List<AccountLastOrderDateModel>> {
    override suspend fun emit(value: List<AccountLastOrderDateModel>) {
        val sorted = value.sortedWith(AccountAndLastOrderDateComparator(useCase))
        collector.emit(sorted)
    }
}
