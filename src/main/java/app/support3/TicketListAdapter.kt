/*
 * Shows tickets as cards in a RecyclerView list. The diff callback matches items by id and
 * compares contents by equality. onCreateViewHolder inflates the card layout and builds its
 * binding from the child views it looks up, throwing if any of them is absent. onBindViewHolder
 * fills each card with the formatted creation date, a status label whose background comes from the
 * status color group, the subject and the ticket id. The status is uppercased once and used for
 * both the color choice and the label lookup.
 */
package app.support3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ticket.TicketModel
import app.ticket.status.TicketStatus
import app.view.app_resetBackground
import viewbinding.CardDetailsBinding
import com.priratra.beesforce.R
import org.koin.core.component.KoinComponent
import java.time.format.DateTimeFormatter

//======================================================================================================================
/**
 * `RecyclerView` adapter for displaying a list of tickets.
 */
internal class TicketListAdapter : ListAdapter<TicketModel, TicketListAdapter.TicketViewHolder>(diffCallback), KoinComponent {

    /**
     * `diffCallback` object that determines whether two items in a list are the same or have the same content.
     */
    private object diffCallback : DiffUtil.ItemCallback<TicketModel>() {
        /**
         * Items are matched by id and contents by equality, so a ticket whose fields change is
         * rebound in place.
         */
        override fun areItemsTheSame(oldItem: TicketModel, newItem: TicketModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TicketModel, newItem: TicketModel) = oldItem == newItem
    }

    //==================================================================================================================
    // RecyclerView.Adapter Methods
    //------------------------------------------------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        // attachToRoot is false because the RecyclerView attaches holder views itself; attaching
        // here would add the card to the parent twice.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ticket_card_view, parent, false)

        // Looks up every required view; the id of the first missing one is reported
        var missingId = R.id.ticket
        // missingId moves forward just before each lookup, so it always names the view whose
        // lookup ran last. For example, if ticket and ticket_colorful_status exist but ticket_date
        // does not, control falls out with missingId equal to R.id.ticket_date.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.ticket) != null) {
            missingId = R.id.ticket_colorful_status
            val ticketColorfulStatus = ViewBindings.findChildViewById<TextView>(view, R.id.ticket_colorful_status)
            if (ticketColorfulStatus != null) {
                missingId = R.id.ticket_date
                val ticketDate = ViewBindings.findChildViewById<TextView>(view, R.id.ticket_date)
                if (ticketDate != null) {
                    missingId = R.id.ticket_description
                    val ticketDescription = ViewBindings.findChildViewById<TextView>(view, R.id.ticket_description)
                    if (ticketDescription != null) {
                        missingId = R.id.ticket_number
                        val ticketNumber = ViewBindings.findChildViewById<TextView>(view, R.id.ticket_number)
                        if (ticketNumber != null) {
                            // The layout's root view must be a CardView, or this cast throws
                            // ClassCastException.
                            val binding = CardDetailsBinding(view as CardView, ticketColorfulStatus, ticketDate, ticketDescription, ticketNumber)
                            return TicketViewHolder(binding)
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // With an English default locale, the pattern gives text such as "Mon, 3 Jun": an
            // abbreviated weekday, the day without padding and an abbreviated month.
            val dateFormat = DateTimeFormatter.ofPattern("EE, d MMM")
            // createDate is already in the device's time zone, so its calendar day is shown.
            val formattedDate = dateFormat.format(item.createDate)
            ticketDate.text = formattedDate

            val textView = ticketColorfulStatus
            // Holders are recycled, so the old background is cleared first. A status outside the
            // three color groups below then shows no leftover color from a previous ticket.
            textView.app_resetBackground()

            // The same uppercased string drives both the color match below and setTextDescription,
            // so both compare against TicketStatus.status values in one form.
            val statusString = item.status.uppercase()
            // No else branch: a status found in none of the three groups keeps the reset
            // background.
            when {
                statusString in TicketStatus.STATUS_GREEN.map { it.status } -> textView.setBackgroundResource(R.drawable.tickets_green_status)
                statusString in TicketStatus.STATUS_BLACK.map { it.status } -> textView.setBackgroundResource(R.drawable.tickets_black_status)
                statusString in TicketStatus.STATUS_YELLOW.map { it.status } -> textView.setBackgroundResource(R.drawable.tickets_yellow_status)
            }

            textView.setTextDescription(statusString)

            valueView.text = item.subject
            val ticketIdText = item.id
            footerView.text = ticketIdText
        }
    }

    /**
     * Sets the text description of the status view based on the given status.
     */
    private fun TextView.setTextDescription(statusString: String) {
        // A missing context, or a status that matches no listed case, leaves the label as an empty
        // string.
        this.text = context?.let { context ->
            when (statusString) {
                // Only these six statuses get a localized description; any other value, including
                // ones that do have a color group, falls to the empty-string branch.
                TicketStatus.ALL_TICKETS.status -> context.getString(TicketStatus.ALL_TICKETS.idDescriptionResource)
                TicketStatus.CLOSED.status -> context.getString(TicketStatus.CLOSED.idDescriptionResource)
                TicketStatus.NEW.status -> context.getString(TicketStatus.NEW.idDescriptionResource)
                TicketStatus.IN_PROGRESS.status -> context.getString(TicketStatus.IN_PROGRESS.idDescriptionResource)
                TicketStatus.WAITING_FOR_REQUESTER.status -> context.getString(TicketStatus.WAITING_FOR_REQUESTER.idDescriptionResource)
                TicketStatus.RESOLVED.status -> context.getString(TicketStatus.RESOLVED.idDescriptionResource)
                else -> ""
            }
        } ?: run { "" }
    }

    /**
     * `RecyclerView.ViewHolder` implementation that holds the [CardDetailsBinding] for a `TicketModel`.
     */
    inner class TicketViewHolder(val binding: CardDetailsBinding) : RecyclerView.ViewHolder(binding.cardView)

    //------------------------------------------------------------------------------------------------------------------
}
//======================================================================================================================
