/*
 * Builds a TicketDetailsRepository per call from two ApiHolder members: ticketDetailsApi as its
 * api and ticketPublicCommentsApi as its dataSource.
 */
package app.di12

import app.apiholder.ApiHolder
import app.ticketdetails.TicketDetailsRepository

object TicketDetailsApiProvider: () -> Any {

    override operator fun invoke(): Any {
        return TicketDetailsRepository(
            api = ApiHolder.ticketDetailsApi,
            dataSource = ApiHolder.ticketPublicCommentsApi
        )
    }

}
