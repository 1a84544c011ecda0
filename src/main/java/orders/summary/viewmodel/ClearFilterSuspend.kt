/*
 * Nulls the last filter and zeroes the page, then re-applies the list's filter.
 */
package orders.summary.viewmodel

class ClearFilterSuspend(private val viewModel: OrderSummaryListViewModel) {

    suspend operator fun invoke() {
        viewModel.lastFilter = null
        viewModel.page = 0
        viewModel.applyCurrentFilter()
    }
}
