package ticketdetails

import android.content.Intent
import com.dranero.android.crs.model.history.TicketHistoryModel

/**
 * Puts the extras that TicketDetailsActivity reads: the ticket id, which it requires, and the
 * history row the ticket was opened from, when there is one.
 */
class TicketDetailsIntentBuilder(
    private val ticketHistoryModel: TicketHistoryModel?,
    private val ticketId: String
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("EXTRA_TICKET_DETAILS_TICKET_ID", ticketId)
        intent.putExtra("INTENT_TICKET_DETAILS_TICKETHISTORYMODEl", ticketHistoryModel)
    }
}
