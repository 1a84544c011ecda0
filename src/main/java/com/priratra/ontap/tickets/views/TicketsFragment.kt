/*
 * Shows a visit's tickets in a list and lets the user filter them by status and trigger a sync.
 * onCreateView builds a CarouselScreenBinding by hand and throws if any required child view is
 * missing. onViewCreated then gets the TicketsViewModel from Koin, passing the visit and account
 * from the arguments, and wires up the adapter, observers and listeners. The binding exists only
 * between onCreateView and onDestroyView, so every binding!! use must run while the view is alive.
 * The sync and selected-status observers are attached in onResume and removed in onPause, and the
 * chosen status is saved across recreation under statusKey.
 */
package com.priratra.ontap.tickets.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.datasource.account.model.AccountModel
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.callbacks.FragmentStateObserver
import app.ui.callbacks.TaggedFragmentObserver
import galribex.view.ClickHandler
import app.dalnozo.DalnoZoViewModel
import emptystate.EmptyState
import events.EventObserver
import extensions.gone
import extensions.showView as visible
import visit2.VisitModelKey
import kotlinx.coroutines.launch
import app.taskhistory.listeners.TaskHistoryListener
import app.state5.LoadState
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.perf.resolveScreenName as onPerfViewCreated
import app.ui.binding3.CarouselScreenBinding
import app.ticket.status.TicketStatus
import ui.binding.SyncBinding
import app.support3.getNumberOfDaysSinceLastSync
import app.support3.DalnoZoCountAction
import app.support3.StatusListClickListener
import app.support3.SyncStatusHandler
import app.support3.TicketListAdapter
import app.support3.TicketsScrollListener
import app.support3.TicketsViewModel
import app.support3.triggerDalnoZoCoroutine as triggerDalnoZo
import app.visit2.VisitModel

class TicketsFragment : Fragment(), TaskHistoryListener {

    companion object {
        const val DEFAULT_INT = 0

        /**
         * Lets Java callers reach the Koin-provided view model; reading serviceLazy.value here
         * creates it if nothing has read it yet.
         */
        @JvmStatic
        fun getTicketService(view: TicketsFragment): DalnoZoViewModel {
            return view.serviceLazy.value
        }
    }


    /**
     * Set once in init, and public so that the companion's static accessor can read it.
     */
    val serviceLazy: Lazy<DalnoZoViewModel>
    // The screen's actions report through this, made by Koin on first use.
    val ticketService: DalnoZoViewModel get() = serviceLazy.value
    lateinit var ticketsViewModel: TicketsViewModel
    internal lateinit var ticketsListAdapter: TicketListAdapter
    /**
     * Bundle key that links the value written in onSaveInstanceState with the filterByStatus call
     * in onViewCreated.
     */
    private val statusKey = "STATUS_RETURNED_KEY"
    var initialLoad = true
    @JvmField var binding: CarouselScreenBinding? = null
    var resumeTimestamp = 0L

    init {
        serviceLazy = lazy {
            get<DalnoZoViewModel>()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_tickets, container, false)
        // Tracks the id being looked up so a missing view can be named in the error
        var missingId = R.id.empty_state
        val emptyState = ViewBindings.findChildViewById<StateLayout>(view, R.id.empty_state)
        if (emptyState != null) {
            missingId = R.id.go_up_button
            val goUpButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.go_up_button)
            if (goUpButton != null) {
                missingId = R.id.incDalnoZo
                val incDalnoZo = ViewBindings.findChildViewById<View>(view, R.id.incDalnoZo)
                if (incDalnoZo != null) {
                    val syncBinding = SyncBinding.bind(incDalnoZo)
                    // The layout's root must be a NestedScrollView, or this cast throws
                    // ClassCastException before the remaining lookups run.
                    val rootView = view as NestedScrollView
                    missingId = R.id.ticket_parent_constraint
                    val ticketParentConstraint =
                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ticket_parent_constraint)
                    if (ticketParentConstraint != null) {
                        missingId = R.id.ticket_shimmer
                        val ticketShimmer =
                            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.ticket_shimmer)
                        if (ticketShimmer != null) {
                            missingId = R.id.ticket_status_arrow
                            val ticketStatusArrow =
                                ViewBindings.findChildViewById<ImageView>(view, R.id.ticket_status_arrow)
                            if (ticketStatusArrow != null) {
                                missingId = R.id.ticket_status_filter
                                val ticketStatusFilter =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.ticket_status_filter)
                                if (ticketStatusFilter != null) {
                                    missingId = R.id.tickets_recycler
                                    val ticketsRecycler =
                                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.tickets_recycler)
                                    if (ticketsRecycler != null) {
                                        // The same NestedScrollView fills two constructor slots,
                                        // and syncBinding wraps the included sync view found
                                        // above.
                                        binding = CarouselScreenBinding(
                                            rootView,
                                            emptyState,
                                            goUpButton,
                                            syncBinding,
                                            rootView,
                                            ticketParentConstraint,
                                            ticketShimmer,
                                            ticketStatusArrow,
                                            ticketStatusFilter,
                                            ticketsRecycler
                                        )
                                        return rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPerfViewCreated("")

        // Either parameter is null when the arguments are absent or lack that key, and the view
        // model receives them as they are.
        ticketsViewModel = getViewModel<TicketsViewModel> {
            parametersOf(
                arguments?.getParcelable<VisitModel>(VisitModelKey.VISIT_MODEL.key),
                arguments?.getParcelable<AccountModel>("ACCOUNT_MODEL_EXTRA")
            )
        }
        // On first creation savedInstanceState is null, so filterByStatus gets null; after
        // recreation it gets the status string written in onSaveInstanceState.
        ticketsViewModel.filterByStatus(savedInstanceState?.getString(statusKey))
        ticketsListAdapter = TicketListAdapter()
        // A new adapter is made each time the view is created, and the list uses a vertical
        // LinearLayoutManager.
        binding!!.ticketsRecycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ticketsListAdapter
        }
        // Both observers are bound to viewLifecycleOwner, so they stop with the view rather than
        // with the fragment.
        ticketsViewModel.tickets.observe(
            viewLifecycleOwner,
            TaggedFragmentObserver(this@TicketsFragment, 1)
        )
        ticketsViewModel.ticketStatus.observe(
            viewLifecycleOwner,
            FragmentStateObserver(this@TicketsFragment, 1)
        )
        // These three registrations need binding to be non-null, which holds only from
        // onCreateView until onDestroyView.
        binding!!.ticketStatusFilter.setOnClickListener(StatusListClickListener(this@TicketsFragment))
        binding!!.contentView.setOnScrollChangeListener(TicketsScrollListener(this@TicketsFragment))
        binding!!.goUpButton.setOnClickListener(ClickHandler(1, this@TicketsFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released; any later
        // binding!! access throws NullPointerException.
        binding = null
    }

    /**
     * Displays the given [EmptyState] in place of the shimmer and the ticket list.
     */
    fun showState(state: EmptyState) {
        binding!!.ticketShimmer.gone()
        binding!!.emptyState.setState(state)
        // The filter label and arrow are made visible only when a specific status is selected; for
        // ALL_TICKETS their visibility is left as it was.
        if (ticketsViewModel.ticketStatus.value != TicketStatus.ALL_TICKETS) {
            binding!!.ticketStatusFilter.visible()
            binding!!.ticketStatusArrow.visible()
        }
        // The empty state takes the list's place, so the recycler is hidden before the state
        // layout is shown.
        binding!!.ticketsRecycler.gone()
        binding!!.emptyState.visible()
    }

    override fun onPause() {
        super.onPause()
        // Removing these here and re-adding them in onResume keeps a single observer of each,
        // instead of adding another one every time the screen returns.
        ticketsViewModel.syncResult.removeObservers(viewLifecycleOwner)
        ticketsViewModel.selectedStatus.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        ticketsViewModel.syncResult.observe(
            viewLifecycleOwner,
            EventObserver(DalnoZoCountAction(this@TicketsFragment))
        )
        ticketsViewModel.selectedStatus.observe(
            viewLifecycleOwner,
            EventObserver(SyncStatusHandler(this@TicketsFragment))
        )
        // Runs on the view model's IO dispatcher inside viewModelScope, so it keeps going after
        // the fragment pauses and is cancelled only when the view model is cleared.
        ticketsViewModel.viewModelScope.launch(ticketsViewModel.dispatcherIO) {
            ticketsViewModel.getNumberOfDaysSinceLastSync()
        }
    }

    override fun onTaskHistoryEvent(status: TicketStatus) {
        // A status reported through TaskHistoryListener reloads the tickets for that status
        // through the view model.
        ticketsViewModel.getTickets(status)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current status as text so that onViewCreated can restore the filter after
        // recreation.
        outState.putString(statusKey, ticketsViewModel.ticketStatus.value.toString())
        super.onSaveInstanceState(outState)
    }

    fun loadTickets() {
        // The sync button is set to LOADING before the coroutine starts, and nothing in this
        // method sets it back.
        binding!!.incDalnoZo.syncButton.state = LoadState.LOADING
        // Launched in viewModelScope, which runs on the main thread by default, so the work
        // follows the view model's lifetime rather than the view's.
        ticketsViewModel.viewModelScope.launch {
            ticketsViewModel.triggerDalnoZo()
        }
    }

}
