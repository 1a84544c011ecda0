package app.history.adapter

import android.view.View

import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.rating.RatingData
import com.dranero.android.crs.model.type.constants.RatingConstants

import ui.bindings2.RequestHistoryRowBinding

/** Opens the ticket of a history row; the row's binding is kept with the ticket it was bound to. */
class OnCardClickListener(
    private val onItemClick: (TicketHistoryModel) -> Unit,
    private val model: TicketHistoryModel,
    val binding: RequestHistoryRowBinding
) : View.OnClickListener {
    override fun onClick(view: View?) = onItemClick(model)
}

/** Opens the ticket of a row of the new history list. */
class OnNewCardClickListener(
    private val onItemClick: (TicketHistoryModel) -> Unit,
    private val model: TicketHistoryModel
) : View.OnClickListener {
    override fun onClick(view: View?) = onItemClick(model)
}

/** Rates the service of a row's ticket: the ticket id as the use case, of the ticket request type. */
class OnRateClickListener(
    private val onRateThisService: (RatingData) -> Unit,
    private val ticketHistoryModel: TicketHistoryModel
) : View.OnClickListener {
    override fun onClick(view: View?) =
        onRateThisService(RatingData(ticketHistoryModel.id, RatingConstants.RATING_SERVICE_TICKET_TYPE))
}

/** The new history list's rating link, as OnRateClickListener. */
class OnNewRateClickListener(
    private val onRateThisService: (RatingData) -> Unit,
    private val ticketHistoryModel: TicketHistoryModel
) : View.OnClickListener {
    override fun onClick(view: View?) =
        onRateThisService(RatingData(ticketHistoryModel.id, RatingConstants.RATING_SERVICE_TICKET_TYPE))
}
