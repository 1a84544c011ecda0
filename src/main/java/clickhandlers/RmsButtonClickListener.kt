package clickhandlers

import android.view.View
import com.dranero.android.crs.RatingListenerHolder
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity

/**
 * The ticket details' "rate my service" button (kind 1, on a TicketDetailsActivity): the ticket is
 * rated as the history list's rating link rates it, by telling the rating listener, if any.
 */
class RmsButtonClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1 && target is TicketDetailsActivity) RatingListenerHolder.listener?.onRatingSubmitted()
    }
}
