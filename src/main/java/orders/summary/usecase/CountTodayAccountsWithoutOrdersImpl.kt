/*
 * Returns the local datasource's count of today's accounts without orders, running the query
 * inside withContext(Dispatchers.IO) so a caller on the main thread is not blocked while it waits.
 */
package orders.summary.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orders.repository.OrderRepositoryImpl

class CountTodayAccountsWithoutOrdersImpl(localOrderRepository: OrderRepositoryImpl,) : CountTodayAccountsUseCase {
    private val repository = localOrderRepository
    private val ioDispatcher = Dispatchers.IO
    override suspend operator fun invoke(): Int =
        withContext(ioDispatcher) {
            repository.localDatasource.countTodaysAccountsWithoutOrders()
        }
}
