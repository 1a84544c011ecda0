/*
 * Counts today's accounts without orders and posts that number to the summary's LiveData.
 */
package orders.summary.viewmodel

class LoadAccountsCountSuspend(private val viewModel: OrderSummaryViewModel) {

    suspend operator fun invoke() {
        val count = viewModel.countTodayAccountsWithoutOrders.invoke()
        viewModel.accountsWithoutOrderCount.postValue(count)
    }
}
