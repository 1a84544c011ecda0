package app.support3

import android.view.View
import app.ticket.status.TicketStatus
import app.ui.click.AbstractThrottledClickListener

//======================================================================================================================
/**
 * [AbstractThrottledClickListener] property implementation used to handle clicks on ticket status items in the filter page.
 *
 * @property status the [TicketStatus] to handle clicks on.
 * @property onClick the callback function to invoke when the status is clicked.
 */
internal class StatusClickListener(
    private val status: TicketStatus,
    private val onClick: (status: TicketStatus) -> Unit
) : AbstractThrottledClickListener(0) {

    /**
     * Invokes the provided [onClick] callback function with the associated [status] property of the clicked item.
     */
    override fun onThrottledClick(view: View) {
        // Each bind creates a new listener, so a recycled row reports the status it currently
        // shows.
        onClick.invoke(status)
    }
}
//======================================================================================================================
