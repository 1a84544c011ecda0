/*
 * Uploads one attachment's bytes and file name through the new-ticket use case and reports the
 * outcome through callbacks.
 */
package app.ticket2

import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.AttachmentFile
import com.dranero.android.crs.model.welnono.TicketSubmitFile
import app.result2.postError
import app.result2.postSuccess
import timber.log.Timber

class SendAttachmentCoroutine(
    private val viewModel: WelnoNoNewTicketSharedViewModel,
    private val attachment: AttachmentFile
) {
    suspend operator fun invoke() {
        viewModel.newTicketUseCase.sendAttachment(
            TicketSubmitFile(attachment.imgByteArray, attachment.fileName),
            {
                // On success, the returned value joins selectedValues and the attachment is
                // appended to the list.
                viewModel.selectedValues.add(it)
                attachment.loading = false
                // A new list is created when none exists yet. The list is reassigned so observers
                // are notified.
                val files = viewModel.attachmentFiles.value ?: ArrayList()
                files.add(attachment)
                viewModel.attachmentFiles.value = files
                viewModel.uploadedAttachment.postSuccess(true)
            },
            {
                Timber.e(it)
                viewModel.uploadedAttachment.postError(R.string.caf_image_attchment_error_message)
            }
        )
    }
}
