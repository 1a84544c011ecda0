/*
 * Holds the SupportApi used by both the ticket and file submission continuations.
 */
package welnono

import api.SupportApi
import app.network3.BaseNetworkDataSource

class TicketSubmissionNetworkDataSource(
    val api: SupportApi
) : BaseNetworkDataSource()
