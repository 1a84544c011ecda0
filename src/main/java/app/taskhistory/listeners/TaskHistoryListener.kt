/*
 * Contract for receiving a task history event, delivered as a ticket status.
 */
package app.taskhistory.listeners

import app.ticket.status.TicketStatus

interface TaskHistoryListener {
    fun onTaskHistoryEvent(status: TicketStatus)
}
