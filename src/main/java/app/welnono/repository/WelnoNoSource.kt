package app.welnono.repository

import app.welnono.repository.BaseRepository as o_2
import welnono.TicketSubmissionNetworkDataSource

/**
 * Holds the ticket submission data source.
 */
class WelnoNoSource(
    private val dataSource: TicketSubmissionNetworkDataSource
) : o_2() {
    /** The ticket submission data source, for the review screen's submit. */
    val remoteDataSource: TicketSubmissionNetworkDataSource get() = dataSource

}
