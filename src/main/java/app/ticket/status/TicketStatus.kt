package app.ticket.status

import com.priratra.beesforce.R

/**
 * A support ticket's status as the ticket list filters and labels it: [status] is the value a
 * ticket carries, upper case, and [idDescriptionResource] the label shown for it.
 */
enum class TicketStatus(val status: String, val idDescriptionResource: Int) {
    ALL_TICKETS("ALL_TICKETS", R.string.ticket_status_all),
    NEW("NEW", R.string.ticket_status_new),
    IN_PROGRESS("IN_PROGRESS", R.string.ticket_status_in_progress),
    WAITING_FOR_REQUESTER("WAITING_FOR_REQUESTER", R.string.ticket_status_waiting_for_requester),
    RESOLVED("RESOLVED", R.string.ticket_status_resolved),
    CLOSED("CLOSED", R.string.ticket_status_closed);

    companion object {
        /** The statuses that the filter offers and that "all tickets" stands for. */
        val ALL_TICKETS_GROUP = listOf(NEW, IN_PROGRESS, WAITING_FOR_REQUESTER, RESOLVED, CLOSED)

        /** Done with: shown green. */
        val STATUS_GREEN = listOf(RESOLVED, CLOSED)

        /** Still with the support team: shown black. */
        val STATUS_BLACK = listOf(NEW, IN_PROGRESS)

        /** Waiting on the user: shown yellow. */
        val STATUS_YELLOW = listOf(WAITING_FOR_REQUESTER)
    }
}
