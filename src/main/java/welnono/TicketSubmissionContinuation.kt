/*
 * Submits a ticket by converting the body DTO to its submit payload first, then passing that
 * payload to createTicket.
 */
package welnono

import com.dranero.android.crs.model.welnono.TicketSubmitBodyDTO

class TicketSubmissionContinuation(val dataSource: TicketSubmissionNetworkDataSource, val body: TicketSubmitBodyDTO) {

    suspend operator fun invoke() = run {
        val submitData = body.toSubmitDataPayload()

        dataSource.api.createTicket(submitData)
    }
}
