/*
 * Turns the attachment into a file part with ViewUtils.prepareFilePart and uploads it, returning
 * the data source's result.
 */
package app.ticketdetails

import com.dranero.android.crs.model.welnono.TicketSubmitFile

import views.ViewUtils

suspend fun TicketDetailsRepository.sendAttachment(attachment: TicketSubmitFile) =
    dataSource.uploadAttachment(ViewUtils.prepareFilePart(attachment))
