/*
 * Loads a ticket's history one page at a time, keeping the next page number in pageIndex so each
 * successful page moves it forward. Results go to the success or error handler, and an empty first
 * page is reported as an error.
 */
package app.history2

import app.error.ChainedException
import app.history.HistoryService
import app.history.listHistory
import app.result2.handleResult
import app.result2.safeApiCall
import app.ticket.history.HistoryListErrorHandler
import app.ticket.history.HistoryListSuccessHandler
import com.dranero.android.crs.model.history.TicketHistoryBFF
import com.dranero.android.crs.model.type.ErrorStatusCode
import dispatch2.DispatcherProvider

class TicketHistoryUseCase(
    private val api: HistoryService,
    dispatcherProvider: DispatcherProvider,
) {
    private val pageSize: Int = 5
    var pageIndex = 0

    suspend fun listTicketHistories(
        ticketId: String,
        callbackSuccess: HistoryListSuccessHandler,
        callbackError: HistoryListErrorHandler,
    ) {
        safeApiCall {
            api.listHistory(ticketId, pageIndex, pageSize)
        }.handleResult(
        { response: TicketHistoryBFF ->
            if (response.ticketHistoryModel.isEmpty() && pageIndex == 0) {
                callbackError(ChainedException(code = ErrorStatusCode.EMPTY.code))
            } else {
                // Example: with totalPages 3, pages 0 through 3 are delivered and advance the
                // index, and at index 4 an empty list is returned while the index stays put.
                if (pageIndex != response.pagination.totalPages + 1) {
                    callbackSuccess(response.ticketHistoryModel)
                    pageIndex ++
                } else {
                    callbackSuccess(listOf())
                }
            }
        },
        callbackError)
    }
}
