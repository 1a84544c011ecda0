/*
 * Uploads one attachment through the view model's ticket details use case and updates view model
 * state from the outcome. On success the returned token joins the selected file names, the file is
 * marked as no longer loading, it is appended to the attachments list, and a success flow state is
 * posted. On failure the message is logged and an error string resource is posted.
 */
package app.ticketdetails3

import app.result2.postError
import app.result2.postSuccess
import com.priratra.beesforce.R
import com.dranero.android.crs.features.ticketdetails.viewmodel.TicketDetailsViewModel
import com.dranero.android.crs.model.welnono.AttachmentFile
import com.dranero.android.crs.model.welnono.TicketSubmitFile
import timber.log.Timber

class SendAttachmentAction(val viewModel: TicketDetailsViewModel, val file: AttachmentFile) {

    suspend operator fun invoke() {
        val attachment = TicketSubmitFile(file.imgByteArray, file.fileName)

        viewModel.ticketDetailsUseCase.sendAttachment(
            attachment,
            { token ->
                viewModel.selectedFileNames.add(token)
                                file.loading = false
                // The uploaded file is appended to the current list itself
                val attachments =
                    viewModel.mutableAttachments.value as MutableList<AttachmentFile>? ?: ArrayList<AttachmentFile>()
                attachments.add(file)
                viewModel.mutableAttachments.value = attachments
                viewModel.mutableFlowState.postSuccess(true)
            },
            { attMessage ->
                Timber.e(attMessage)
                                viewModel.mutableFlowState.postError(R.string.caf_image_attchment_error_message)
            }
        )
    }


}
