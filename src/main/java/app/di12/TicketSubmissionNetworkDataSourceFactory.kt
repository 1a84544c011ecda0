/*
 * Returns a new TicketSubmissionNetworkDataSource over the ApiHolder.formsInterface value read at
 * the moment of each call.
 */
package app.di12

import welnono.TicketSubmissionNetworkDataSource
import app.apiholder.ApiHolder

object TicketSubmissionNetworkDataSourceFactory : Function0<TicketSubmissionNetworkDataSource> {
    override fun invoke(): TicketSubmissionNetworkDataSource = TicketSubmissionNetworkDataSource(ApiHolder.formsInterface)
}
