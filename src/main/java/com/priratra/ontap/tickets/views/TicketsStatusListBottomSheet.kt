/*
 * Shows every TicketStatus in ALL_TICKETS_GROUP as a list in a bottom sheet, reports the tapped
 * one to statusListener and then dismisses itself. onCreateView builds the ListBinding by hand and
 * throws if either required child view is missing.
 */
package com.priratra.ontap.tickets.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import viewbinding.ListBinding
import com.priratra.beesforce.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.taskhistory.listeners.TaskHistoryListener
import app.ticket.status.TicketStatus
import app.support3.TicketStatusFilterAdapter

class TicketsStatusListBottomSheet : BottomSheetDialogFragment() {
    lateinit var ticketsStatusListBottomSheetBinding: ListBinding
    var statusListener: TaskHistoryListener? = null
    /**
     * Reads statusListener only when a status is tapped, so a listener set after creation is still
     * used; if there is no listener, the sheet just dismisses.
     */
    private val statusSelectedHandler: (TicketStatus) -> Unit =
        {
            statusListener?.onTaskHistoryEvent(it)
            this.dismiss()
        }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.tickets_status_list_bottom_sheet, container, false
        )
        // Tracks the id being looked up so a missing view can be named in the error
        var missingId = R.id._checkin_draggable_bar
        // The draggable bar is only checked for presence; it is not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id._checkin_draggable_bar) != null) {
            missingId = R.id.bottom_sheet_list_view
            val bottomSheetListView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.bottom_sheet_list_view)
            if (bottomSheetListView != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ticketsStatusListBottomSheetBinding = ListBinding(view as ConstraintLayout, bottomSheetListView)
                val statuses =
                    TicketStatusFilterAdapter(statusSelectedHandler)
                ticketsStatusListBottomSheetBinding.list.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = statuses
                }
                // The statuses are submitted once each time the view is created, converted with
                // toList() into the list the adapter takes.
                statuses.submitList(TicketStatus.ALL_TICKETS_GROUP.toList())
                return ticketsStatusListBottomSheetBinding.root
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
