/*
 * Holds the divider row; bind leaves the inflated divider layout unchanged whatever item it
 * receives.
 */
package ticketdetails.view

import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import ui.bindings2.FrameLayoutBinding

class DividerViewHolder(
    viewBinding: FrameLayoutBinding,
) : BaseViewHolder(viewBinding.root) {
    override fun bind(ticketDetailsView: TicketDetailsView) {
        ticketDetailsView.toString()
    }
}
