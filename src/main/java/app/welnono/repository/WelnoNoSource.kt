package app.welnono.repository

import app.welnono.repository.BaseRepository as o_2
import welnono.TicketSubmissionNetworkDataSource

/**
 * Declares no members; it only holds the ticket submission data source.
 */
class WelnoNoSource(
    private val dataSource: TicketSubmissionNetworkDataSource
) : o_2() {

}
