/*
 * Shows one Field as a title and value pair.
 */
package ticketdetails.view

import com.priratra.beesforce.R
import com.dranero.android.crs.model.ticketdetails.Field
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import ui.bindings2.InformationItemBinding

class InformationViewHolder(
    val viewBinding: InformationItemBinding,
) : BaseViewHolder(viewBinding.root) {
    override fun bind(ticketDetailsView: TicketDetailsView) {
        val ticket = ticketDetailsView as Field
        // Fields whose type is "description" get the localized description label instead of their
        // own title.
        viewBinding.title.text = if (ticket.type == "description") {
            viewBinding.root.context.getString(R.string.description)
        } else {
            ticket.title
        }

        // The value text comes from the Field's own valueToString conversion.
        viewBinding.content.text = ticket.valueToString()
    }
}
