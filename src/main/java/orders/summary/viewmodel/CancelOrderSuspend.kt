/*
 * Cancels one order through the search view model's cancel query and reports the result as a
 * failed or succeeded event. On success it also clears the order type, zeroes all paging state and
 * sets the search query again, so every tab's switchMap reloads from page 0.
 */
package orders.summary.viewmodel

class CancelOrderSuspend(
    private val orderId: String?,
    private val accountId: String?,
    private val statusCode: String?,
    private val viewModel: OrderSummarySearchViewModel
) {

    suspend operator fun invoke() {
        // A null order id, account id or status code ends the call quietly: no query runs and no
        // event fires.
        val safeOrderId = orderId ?: return
        val safeAccountId = accountId ?: return
        val safeStatusCode = statusCode ?: return
        val result = viewModel.cancelOrderUseCase.queryItems(safeOrderId, safeAccountId, safeStatusCode)

        if (result.isFailure) {
            viewModel._cancelOrderFailed.setValue(Unit)
        } else {
            viewModel._cancelOrderSuccess.setValue(Unit)
            viewModel._orderType.setValue(null)
            viewModel.resetPagingState()
            // Re-apply the current query so the lists reload
            val query = viewModel.searchQuery.getValue() ?: ""
            viewModel.updateSearchQuery(query)
        }
    }
}
