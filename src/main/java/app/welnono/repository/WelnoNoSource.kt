package app.welnono.repository

import com.google.crypto.tink.shaded.protobuf.o_2
import welnono.TicketSubmissionNetworkDataSource

/**
 * Declares no members; it only holds the ticket submission data source.
 */
class WelnoNoSource(
    private val dataSource: TicketSubmissionNetworkDataSource
) : o_2() {

}
