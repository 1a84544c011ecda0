/*
 * Each call builds a new HistoryService over ApiHolder.ticketHistoryAPI.
 */
package app.di12

import app.apiholder.ApiHolder
import app.history.HistoryService

object TicketHistoryApiProvider: () -> Any {

    override operator fun invoke(): Any {
        return HistoryService(
            api = ApiHolder.ticketHistoryAPI
        )
    }

}
