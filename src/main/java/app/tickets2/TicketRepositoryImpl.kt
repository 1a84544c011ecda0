/*
 * Serves tickets from either the local store or the server, and keeps the last remote result for
 * one account in memory. A forced call reuses that copy for the same account. Otherwise it
 * fetches, caches, persists and records the update time. A non-forced call reads only the local
 * store, and every returned list is filtered to the requested statuses.
 */
package app.tickets2

import app.ticket.TicketModel
import app.taskstatus.TaskStatus
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class TicketRepositoryImpl(
    private val remoteDatasource: TicketRemoteDatasource,
    private val localDatasource: TicketLocalDatasource
) : TicketRepository {
    /**
     * Holds the whole unfiltered remote list. An empty list counts as no cache, so an account with
     * no tickets is fetched again on every forced call.
     */
    private var cachedTickets: List<TicketModel> = emptyList()
    private var lastQuery: String = ""

    override suspend fun getTickets(
        accountId: String,
        status: List<TaskStatus>,
        forceRemoteSync: Boolean
    ): Result<List<TicketModel>> {
        if (!forceRemoteSync)
            return Result.success(localDatasource.getByStatus(status, accountId))
        // Reuse the in-memory copy when this account was already fetched remotely
        if (cachedTickets.isNotEmpty() && lastQuery == accountId)
            return Result.success(cachedTickets.filter { it.status in status })
        val remoteTickets = remoteDatasource.getAllByAccountId(accountId).getOrElse {
            // This early return leaves the cache, lastQuery and the local store unchanged.
            return Result.failure(it)
        }
        // The fetched list is cached whole, and returned filtered by status as the cached copy is.
        cachedTickets = remoteTickets
        lastQuery = accountId
        localDatasource.insertAll(remoteTickets)
        // The current time is turned into UTC wall time, which saveLastUpdated reads back as UTC,
        // so the stored value is the current epoch millis.
        localDatasource.saveLastUpdated(
            LocalDateTime.now().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDateTime()
        )
        return Result.success(remoteTickets.filter { it.status in status })
    }
}
