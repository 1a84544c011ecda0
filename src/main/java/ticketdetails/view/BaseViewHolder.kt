/*
 * Common base for the ticket details holders; the adapter calls bind with each list item.
 */
package ticketdetails.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView

abstract class BaseViewHolder(
    root: ViewGroup,
) : RecyclerView.ViewHolder(root) {
    abstract fun bind(ticketDetailsView: TicketDetailsView)
}
