package app.support3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ticket.status.TicketStatus
import viewbinding.TextItemBinding
import com.priratra.beesforce.R
import org.koin.core.component.KoinComponent

/**
 * Adapter for the list of [TicketStatus] filters in the ticket list page.
 *
 * @param listener The listener invoked with the clicked [TicketStatus].
 */
internal class TicketStatusFilterAdapter(
    private val listener: (TicketStatus) -> Unit
) : ListAdapter<TicketStatus, TicketStatusFilterAdapter.StatusFilterViewHolder>(diffCallback), KoinComponent {

    /**
     * The DiffCallback to compute the differences between two lists of [TicketStatus] objects.
     */
    private object diffCallback : DiffUtil.ItemCallback<TicketStatus>() {
        /**
         * Statuses are compared by equality for both identity and content, so any difference
         * rebinds the row as a new item.
         */
        override fun areItemsTheSame(oldItem: TicketStatus, newItem: TicketStatus) = oldItem == newItem
        override fun areContentsTheSame(oldItem: TicketStatus, newItem: TicketStatus) = oldItem == newItem
    }

    /**
     * Inflates the [R.layout.tickets_status_filter_item] layout and creates a new [StatusFilterViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusFilterViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tickets_status_filter_item, parent, false)

        // Looks up every required view; the id of the first missing one is reported
        var missingId = R.id.ticket_arrow
        // The arrow and divider must exist, but only the root and the status label are kept in the
        // binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ticket_arrow) != null) {
            missingId = R.id.ticket_item_divider
            if (ViewBindings.findChildViewById<View>(view, R.id.ticket_item_divider) != null) {
                missingId = R.id.ticket_status
                val ticketStatus = ViewBindings.findChildViewById<TextView>(view, R.id.ticket_status)
                if (ticketStatus != null) {
                    // The parent's context is kept so that binding can resolve string resources
                    // without looking up a view's context.
                    return StatusFilterViewHolder(
                        binding = TextItemBinding(view as ConstraintLayout, ticketStatus),
                        context = parent.context
                    )
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Binds the data to the [StatusFilterViewHolder] by setting the text of the label view.
     */
    override fun onBindViewHolder(holder: StatusFilterViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The label always comes from the status's string resource, never from its raw status
        // value.
        binding.labelView.text = holder.context.getString(item.idDescriptionResource)
        // setOnClickListener replaces the listener left by the previous bind, so a recycled row
        // never fires for its old status.
        val onThrottledClick = StatusClickListener(item, listener)
        binding.rootLayout.setOnClickListener(onThrottledClick)
    }

    /**
     * The [StatusFilterViewHolder] to hold the [TextItemBinding] and its context.
     *
     * @property binding The [TextItemBinding] to bind the data to the UI elements.
     * @property context The context to access the application resources.
     */
    class StatusFilterViewHolder(val binding: TextItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.rootLayout)
}
