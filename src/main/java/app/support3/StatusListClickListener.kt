/*
 * On a throttled click, creates a new TicketsStatusListBottomSheet and adds it to the tickets
 * fragment's child fragment manager under a fixed tag. The fragment is then made the sheet's
 * statusListener.
 */
package app.support3

import android.view.View
import app.ui.click.AbstractThrottledClickListener
import com.priratra.ontap.tickets.views.TicketsFragment
import com.priratra.ontap.tickets.views.TicketsStatusListBottomSheet

/**
 * Opens the ticket status list bottom sheet from the tickets fragment.
 */
class StatusListClickListener(private val fragment: TicketsFragment) : AbstractThrottledClickListener(0) {
    override fun onThrottledClick(view: View) {
        val sheet = TicketsStatusListBottomSheet()
        val childFragmentManager = fragment.childFragmentManager
        if (!sheet.isAdded) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(sheet, "TicketsStatusListBottomSheetDialog")
            transaction.commit()
        }
        // commit only schedules the transaction and does not run it at once, so this assignment
        // still happens before the sheet is attached.
        sheet.statusListener = fragment
    }
}
