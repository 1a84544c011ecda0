package app.ticket.history

import app.error.ChainedException
import com.dranero.android.crs.model.history.TicketHistoryModel

/** Receives a page of the support request history. */
typealias HistoryListSuccessHandler = (List<TicketHistoryModel>) -> Unit

/** Receives why a page of the support request history could not be listed. */
typealias HistoryListErrorHandler = (ChainedException) -> Unit
