/*
 * Contract for the on-device ticket store, which the repository writes remote results into and
 * reads one account's status-filtered tickets from.
 */
package app.tickets2

import app.ticket.TicketModel
import app.taskstatus.TaskStatus
import java.time.LocalDateTime

interface TicketLocalDatasource {
    suspend fun insertAll(tickets: List<TicketModel>)
    fun saveLastUpdated(date: LocalDateTime)
    suspend fun getByStatus(status: List<TaskStatus>, accountId: String): List<TicketModel>
    suspend fun deleteAndInsertAll(tickets: List<TicketModel>)
}
