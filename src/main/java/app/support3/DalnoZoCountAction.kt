/*
 * Fills in and shows the DalnoZo sync banner on TicketsFragment for a given day count. It first
 * passes the warn-event trigger to runIfTicketsScreenDisabled, then wires the sync button to a
 * TicketsClickListener built with 1 and the fragment.
 */
package app.support3

import com.priratra.beesforce.R
import com.priratra.ontap.tickets.views.TicketsFragment
import galribex.view.TicketsClickListener
import extensions.show

/**
 * Shows the contextual sync banner with the number of synced days on the tickets screen.
 */
class DalnoZoCountAction(private val fragment: TicketsFragment) : (Int) -> Unit {
    override fun invoke(days: Int) {
        fragment.ticketsViewModel.runIfTicketsScreenDisabled {
            fragment.ticketService.triggerWarnDalnoZo(
                screenName = "TicketsFragment"
            )
        }

        // Throws NullPointerException if the fragment's view binding is already null.
        val binding = fragment.binding!!
        // days is passed twice, once as the quantity that picks the plural form and once as the
        // format argument.
        binding.incDalnoZo.messageText.text =
            fragment.requireContext().resources.getQuantityString(
                R.plurals.contextual_sync_synced_day,
                days,
                days
            )

        binding.incDalnoZo.syncButton.setOnClickListener(
            TicketsClickListener(1, fragment)
        )
        binding.incDalnoZo.constraintDalnoZo.show()
    }
}
