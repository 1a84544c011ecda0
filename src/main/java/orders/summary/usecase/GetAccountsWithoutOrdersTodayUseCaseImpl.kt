/*
 * Starts the sorted pipeline: wraps the local datasource's flow in AccountsWithoutOrdersFlow and
 * passes itself along, so the collector can reach accountAndLastOrderDateComparator for each
 * emission.
 */
package orders.summary.usecase

import orders.AccountComparator
import orders.repository.OrderRepositoryImpl

class GetAccountsWithoutOrdersTodayUseCaseImpl(
    private val repository: OrderRepositoryImpl,
    val accountAndLastOrderDateComparator: AccountComparator,
) : AccountsWithoutOrdersProvider {
    override fun invoke(): AccountsWithoutOrdersFlow {
        val flow = repository.localDatasource.getAccountsWithoutOrdersToday()

        return AccountsWithoutOrdersFlow(flow, this)
    }
}
