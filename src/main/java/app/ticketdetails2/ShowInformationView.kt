/*
 * Hides the information view and enables the attachment icon; the given code plays no part here.
 */
package app.ticketdetails2

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import extensions.hide

class ShowInformationView(private val activity: TicketDetailsActivity) : ((Int) -> Unit) {

    override fun invoke(action: Int) {
        activity.informationTicketView.hide()
        activity.enableAttachmentIcon()
    }
}
