/*
 * Uploads one ticket attachment and reports the outcome through callbacks instead of a return
 * value. The network data source runs a FileSubmissionContinuation built from itself and the file,
 * then hands back a resource whose status picks which callback fires.
 */
package support.ticket

import maintenance.ResourceStatus
import app.ticket2.SendAttachmentErrorCallback
import app.ticket2.SendAttachmentSuccessCallback
import com.dranero.android.crs.model.welnono.TicketSubmitFile
import com.dranero.android.crs.model.welnono.TicketSubmitFileResult
import dispatch2.DispatcherProvider
import welnono.FileSubmissionContinuation
import welnono.TicketSubmissionNetworkDataSource

class WelnoNoNewTicketUseCase(
    private val repository: TicketSubmissionNetworkDataSource,
    dispatcherProvider: DispatcherProvider

) {
    suspend fun sendAttachment(ticketSubmitFile: TicketSubmitFile , onSuccess: SendAttachmentSuccessCallback , onError: SendAttachmentErrorCallback) {
        // run makes status, data and message refer to the returned resource.
        repository.getResponse { FileSubmissionContinuation(repository, ticketSubmitFile)() }.run {
            // Any status other than SUCCESS reaches onError with message.toString(), so a null
            // message arrives as the text "null".
            when (status) {
                ResourceStatus.SUCCESS -> {
                    (data as TicketSubmitFileResult?)?.let {
                        onSuccess.invoke(it.token)
                    }
                }
                else -> onError.invoke(message.toString())
            } }
    }

}
