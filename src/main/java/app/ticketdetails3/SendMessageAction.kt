/*
 * Sends a message to a conversation through the view model's ticket details use case, together
 * with the ticket's current status. Success sets the attachments-visible state to a SUCCESS
 * resource holding true, and failure posts an error string resource to that same state.
 */
package app.ticketdetails3

import app.di.SuspendTask
import app.result2.Resource
import app.result2.postError
import com.priratra.beesforce.R
import com.dranero.android.crs.features.ticketdetails.viewmodel.TicketDetailsViewModel
import com.dranero.android.crs.model.ticketdetails.SendMessageModel

class SendMessageAction(val viewModel: TicketDetailsViewModel, val message: String, val ids : ArrayList<String>?, val conversationId : String) : SuspendTask {

    /**
     * run delegates to invoke, so the action works as a SuspendTask or as a direct call.
     */
    override suspend fun run() = invoke()

    suspend operator fun invoke() {

        // A null or empty ids list uses the text-only model; otherwise the ids are sent as
        // attachment tokens.
        val message = if (ids.isNullOrEmpty()) SendMessageModel(message) else SendMessageModel(message, attachmentTokens = ids)

                    viewModel.ticketDetailsUseCase.sendMessage(
                        message,
                        conversationId,
                        viewModel.ticketDetails.status,
                        { byId -> viewModel.mutableAttachmentsVisible.value = Resource(
                            Resource.Status.SUCCESS, true)},
                        { message -> viewModel.mutableAttachmentsVisible.postError(R.string.error_message_to_send_a_comment)}
                    )
    }

}
