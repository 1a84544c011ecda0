package app.welnono.repository

import welnono.TicketSubmissionNetworkDataSource

/**
 * Holds the ticket submission data source.
 */
class WelnoNoSource(
    private val dataSource: TicketSubmissionNetworkDataSource
) : BaseRepository() {
    /** The ticket submission data source, for the review screen's submit. */
    val remoteDataSource: TicketSubmissionNetworkDataSource get() = dataSource

}
