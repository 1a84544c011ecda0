/*
 * Uploads one ticket attachment: ViewUtils turns the file into a request part, which is passed to
 * uploadTicketAttachments on the SupportApi.
 */
package welnono

import views.ViewUtils
import com.dranero.android.crs.model.welnono.TicketSubmitFile

class FileSubmissionContinuation(
    val dataSource: TicketSubmissionNetworkDataSource,
    val file: TicketSubmitFile
) {
    suspend operator fun invoke() = run {

        dataSource.api.uploadTicketAttachments(
            ViewUtils.prepareFilePart(file)
        )
    }
}
