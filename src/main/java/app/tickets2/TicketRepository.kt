package app.tickets2

import app.ticket.TicketModel
import app.taskstatus.TaskStatus

interface TicketRepository {
    /**
     * When forceRemoteSync is false, only local storage is read.
     */
    suspend fun getTickets(
        accountId: String,
        status: List<TaskStatus>,
        forceRemoteSync: Boolean
    ): Result<List<TicketModel>>
}
