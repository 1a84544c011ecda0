/*
 * Drives TicketHistoryUseCase over an in-memory TicketHistoryApi to check paging. Each call to
 * listTicketHistories asks for the next page. The third call must deliver an empty list. A first
 * page with no entries must reach the error callback with the EMPTY code. Backend records every
 * page requested and answers with a fixed number of entries, plus pagination totals derived from
 * its two settings.
 */
package app.history2

import app.error.ChainedException
import app.history.HistoryService
import app.tickethistory.TicketHistoryApi
import app.tickethistory.dto.TicketDto
import com.dranero.android.crs.model.history.Pagination
import com.dranero.android.crs.model.history.TicketHistoryBFF
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.ErrorStatusCode
import dispatch2.DispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketHistoryUseCaseTest {

    /** A ticket whose history holds the given number of entries on every page. */
    private class Backend(private val perPage: Int, private val totalPages: Int) : TicketHistoryApi {
        /**
         * Every page number passed to list, in call order, so the test can check the use case asks
         * for one more page per call.
         */
        val pagesAsked = mutableListOf<Int>()
        override suspend fun getTicketsByAccountId(accountId: String): List<TicketDto> = emptyList()
        override suspend fun getAll(): List<TicketDto> = emptyList()
        override suspend fun list(ticketId: String, page: Int, size: Int, sort: String): TicketHistoryBFF {
            pagesAsked += page
            // Each id joins ticket, page and index, so the second entry of page 0 for t-1 is
            // t-1-0-1 and no two entries share an id.
            val entries = List(perPage) { TicketHistoryModel("2024-01-0$page", "d", "$ticketId-$page-$it", "OPEN", "", "s", "", false, "", null, "v") }
            // Total elements is perPage times totalPages; with 2 per page and 1 page, that is 2.
            return TicketHistoryBFF(entries, Pagination(page, size, perPage * totalPages, totalPages))
        }
    }

    @Test
    fun pagesAdvanceUntilPastTheLastPageAndAnEmptyFirstPageIsAnEmptyError() = runBlocking {
        val backend = Backend(perPage = 2, totalPages = 1)
        val useCase = TicketHistoryUseCase(HistoryService(backend), DispatcherProvider())
        val delivered = mutableListOf<Int>()
        // The error callback rethrows, so any error on these three calls fails the test.
        repeat(3) { useCase.listTicketHistories("t-1", { delivered += it.size }, { throw it }) }
        // The backend answers every page with two entries, yet the expected deliveries are 2, 2
        // and then 0. pageIndex must end at 2.
        assertEquals(listOf(0, 1, 2), backend.pagesAsked)
        assertEquals(listOf(2, 2, 0), delivered)
        assertEquals(2, useCase.pageIndex)

        var error: ChainedException? = null
        // Zero entries and zero pages on the very first call. The page callback fails the test if
        // reached, so only the error callback may run.
        TicketHistoryUseCase(HistoryService(Backend(perPage = 0, totalPages = 0)), DispatcherProvider())
            .listTicketHistories("t-2", { throw AssertionError("no page expected") }, { error = it })
        assertEquals(ErrorStatusCode.EMPTY.code, error?.code)
    }
}
