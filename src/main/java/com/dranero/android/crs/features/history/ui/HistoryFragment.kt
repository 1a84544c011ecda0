/*
 * Shows a paged list of support tickets in a RecyclerView backed by HistoryViewModel, with
 * pull-to-refresh, a loading indicator and navigation to a ticket details screen. onViewCreated
 * sets the layout manager, the observers, the adapter, the refresh listener and the empty-state
 * action, then events subscribes to the list results and the loading flag. onResume resets the use
 * case's shared pageIndex to initialPage, asks for a fresh list and rebuilds the adapter. Which
 * adapter is used, and how the response view looks, depend on the CustomerSupportFlags entry in
 * ConfigCache. View lookups go through a cache that is emptied when the view is destroyed.
 */
package com.dranero.android.crs.features.history.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.history.adapter.HistoryCardAdapter
import app.history.adapter.HistoryCardNewAdapter
import app.history.ui.ContactUsClickListener
import historyui.HistoryErrorHandler
import historyui.HistoryEmptyHandler
import historyui.HistoryNoContentAction
import app.history.ui.HistoryRefreshListener
import historyui.HistoryRetryHandler
import app.history.ui.HistoryStateObserver
import historyui.HistorySuccessHandler
import app.result2.ViewModelFactory
import app.result2.observeResource
import app.ticket.history.HistoryViewModel
import app.di2.DependencyLocator.get as resolveDependency
import oblanex.TicketViewHelpers
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.BaseFragment
import dispatch2.DispatcherProvider as ProviderContext
import com.dranero.android.crs.customview.CSStateView
import com.dranero.android.crs.customview.InformationView
import app.history2.TicketHistoryUseCase
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.rating.RatingData
import com.dranero.android.crs.navigation.actions.CustomerSupportActions
import app.welnono.repository.CustomerSupportSectionRepository
import app.registry.ModuleRegistry
import config.ConfigCache
import contactus.CustomerSupportViewModel
import customersupport.CustomerSupportFlags
import com.dranero.android.crs.RatingListenerHolder
import ticketdetails.TicketDetailsIntentBuilder
import timber.log.Timber

class HistoryFragment : BaseFragment() {

    /**
     * Maps view ids to views found in the current view hierarchy. It is emptied in onDestroyView
     * so views from a destroyed hierarchy are not handed out again.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Created in onViewCreated and attached to the recycler there, before any adapter is set.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Resolved on first use from the dependency locator using ModuleRegistry.state. The cast
     * throws if the locator returns another type.
     */
    private val customerSupportRepository: CustomerSupportSectionRepository by lazy {
        resolveDependency(CustomerSupportSectionRepository::class.java, ModuleRegistry.state) as CustomerSupportSectionRepository
    }


    /**
     * ViewModelProvider returns the instance already stored for this fragment if there is one, so
     * the CustomerSupportViewModel built here may go unused.
     */
    private val ticketHistoryViewModel: CustomerSupportViewModel by lazy {
        val viewModel = CustomerSupportViewModel(
            customerSupportSectionRepository = customerSupportRepository
        )
        val viewModelFactory = ViewModelFactory(viewModel)
        ViewModelProvider(this, viewModelFactory)[CustomerSupportViewModel::class.java]
    }

    private val customerSupportNavigationHandler by lazy {
        resolveDependency(CustomerSupportActions::class.java, ModuleRegistry.state) as CustomerSupportActions
    }

    private val ticketHistoryUseCase: TicketHistoryUseCase by lazy {
        resolveDependency(TicketHistoryUseCase::class.java, ModuleRegistry.state) as TicketHistoryUseCase
    }

    private val providerContext: ProviderContext by lazy {
        resolveDependency(ProviderContext::class.java, ModuleRegistry.state) as ProviderContext
    }

    /**
     * Public so that helper objects given this fragment, such as the success and empty handlers,
     * can reach the list state. The provider scoping is the same as in ticketHistoryViewModel.
     */
    val listViewModel: HistoryViewModel by lazy {
        val viewModel = HistoryViewModel(
            ticketHistoryUseCase = ticketHistoryUseCase,
            providerContext = providerContext
        )
        val viewModelFactory = ViewModelFactory(viewModel)
        ViewModelProvider(this, viewModelFactory)[HistoryViewModel::class.java]
    }

    companion object {
        /**
         * Page index written back to the use case whenever the list restarts from the top, in
         * reloadTickets and onDetach.
         */
        const val initialPage: Int = 0

        /**
         * Does nothing when no rating listener is registered. Otherwise it calls requireActivity,
         * which throws if the fragment is not attached to an activity, and then notifies the
         * listener.
         */
        fun navigateAfterRating(fragment: HistoryFragment, ratingData: RatingData) {
            val holder = RatingListenerHolder.listener
            if (holder != null) {
                // The activity and the rating data are read; the action itself takes no arguments.
                fragment.requireActivity()
                ratingData.useCaseId
                ratingData.requestType
                holder.onRatingSubmitted()
            }
        }
    }

    /**
     * Empties the view cache, so the next findCachedView call searches the current view again.
     */
    override fun clearCache(){
        viewCache.clear()
    }
    /**
     * Returns the cached view if there is one, or else searches the current root view and caches a
     * hit. A miss is not cached, so later calls search again. Before onCreateView or after the
     * view is destroyed, an uncached id gives null.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>( viewId )?.also { viewCache[viewId] = it }
    }

    /**
     * Always stops the pull-to-refresh spinner, whatever the argument, and shows or hides the
     * progress view: setLoading(true) turns the spinner off and makes the progress view VISIBLE.
     * Either lookup throws if its view is missing.
     */
    fun setLoading(isLoading: Boolean) {
        (findCachedView(R.id.history_refresh_anchor) as SwipeRefreshLayout).isRefreshing = false
        findCachedView(R.id.loading_dynamic_form_history_tickets)!!.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * pageIndex is reset before the request so the fetch starts from the first page rather than
     * where load-more last stopped. The adapter is then rebuilt, but only when a view exists.
     */
    fun reloadTickets() {
        listViewModel.ticketHistoryUseCase.pageIndex = initialPage
        listViewModel.listTicketHistories()

        view?.also {
            val recycler = it.findViewById<RecyclerView>(R.id.history_recycler_view)
            setupAdapter(it)

        }

    }

    /**
     * The adapter type is chosen from the CustomerSupportFlags entry in ConfigCache. If the entry
     * is missing or of another type, the cast yields null and the older HistoryCardAdapter is
     * used. Both adapters ask the view model for the next page on load-more and open ticket
     * details on item click.
     */
    fun setupAdapter(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.history_recycler_view)
        val customerSupportFlags = ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags

        if (customerSupportFlags?.ticketAsynchronousStatusEnabled == true) {
            // Create a listener for contact us click that will be triggered from the adapter
            val customerSupportFlags = ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags

            // The adapter gets no contact-us listener unless contactUsEnabled is true.
            val contactUsClickListener = if (customerSupportFlags?.contactUsEnabled == true) ContactUsClickListener(this) else null

            recyclerView.adapter = HistoryCardNewAdapter(
                onLoadMore = {
                    listViewModel.listTicketHistories()
                },
                onItemClick = { data: TicketHistoryModel ->
                    val context = requireContext()
                    val ticketId = data.id
                    val detailsIntentBuilder = TicketDetailsIntentBuilder(data, ticketId)
                    try {
                        // The builder is applied to the Intent through also, and setFlags then
                        // replaces every flag on the Intent with FLAG_ACTIVITY_NEW_TASK alone.
                        context.startActivity(
                            Intent(
                                /* packageContext = */ context,
                                /* cls = */ TicketDetailsActivity::class.java
                            ).also(detailsIntentBuilder)
                            .setFlags( Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: Exception) {
                        // A failed launch is only logged, so the user stays on the list.
                        Timber.e(e)
                    }
                },
                isAndroidRateMyServiceEnabled = { dateCreated ->
                    TicketViewHelpers.isRatingReady(
                        status = dateCreated
                    )
                },
                onRateThisService = { ratingData ->
                    navigateAfterRating(this, ratingData)
                },
                contactUs = contactUsClickListener
            )
        } else {
            // Same callbacks as the adapter above, but with no contact-us listener.
            recyclerView.adapter = HistoryCardAdapter(
                onLoadMore = {
                    listViewModel.listTicketHistories()
                },
                onItemClick = { data: TicketHistoryModel ->
                    val context = requireContext()
                    val ticketId = data.id
                    val detailsIntentBuilder = TicketDetailsIntentBuilder(data, ticketId)
                    try {
                        context.startActivity(Intent(
                            /* packageContext = */ context,
                            /* cls = */ TicketDetailsActivity::class.java)
                            .also(detailsIntentBuilder)
                            .setFlags( Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                },
                isAndroidRateMyServiceEnabled = { dateCreated ->
                    TicketViewHelpers.isRatingReady(
                        status = dateCreated
                    )
                },
                onRateThisService = { ratingData ->
                    navigateAfterRating(this, ratingData)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add this line to enable options menu
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.history_fragment,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not reach the next one.
        clearCache()
    }

    override fun onDetach() {
        super.onDetach()
        // Makes the next attach start from the first page even if reloadTickets has not run yet.
        listViewModel.ticketHistoryUseCase.pageIndex = initialPage
    }


    override fun onResume() {
        super.onResume()

        // Runs every time the screen comes back to the foreground, including the first time. On
        // first display the adapter is therefore built twice: once in onViewCreated and once here.
        reloadTickets()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The layout manager is set before setupAdapter runs below.
        view.findViewById<RecyclerView>(R.id.history_recycler_view).layoutManager = layoutManager

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        ticketHistoryViewModel.accountDataLazy.observe(viewLifecycleOwner, HistoryStateObserver())

        if (activity is BaseActivity) {
            activity as BaseActivity
        }

        setupAdapter(view)

        // Configure the InformationView based on the ticketAsynchronousStatusEnabled flag
        val responseView = view.findViewById<InformationView>(R.id.responseMessageView)
        // Layouts without responseMessageView skip this step. With the flag true the view shows
        // the "information" state, and otherwise the "success" state.
        if (responseView != null) {
            val customerSupportFlags = ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags

            if (customerSupportFlags?.ticketAsynchronousStatusEnabled == true) {
                responseView.setStateView("information")
            } else {
                responseView.setStateView("success")
            }
        }

        (view.findViewById(R.id.history_refresh_anchor) as SwipeRefreshLayout)
            .setOnRefreshListener(HistoryRefreshListener( view, this))
        (findCachedView(R.id.history_no_content_message) as CSStateView)
            .setButtonAction( HistoryNoContentAction(this) )

        // Runs last, after the adapter and listeners exist, so results that are delivered at once
        // find a ready list.
        events(view)
    }



    private fun events(view: View) {
        val ticketHistoryObserver = HistorySuccessHandler(this)
        val ticketHistoryErrorHandler = HistoryErrorHandler(view, this)
        val ticketHistoryErrorRetry = HistoryRetryHandler(this)
        val emptyStateHandler = HistoryEmptyHandler(this)

        // Routes each resource state to its handler: success, error, retry or empty. Unlike the
        // isLoading observer below, the owner here is the fragment itself, not viewLifecycleOwner.
        listViewModel.ticketHistories.observeResource(
            this,
            ticketHistoryObserver,
            ticketHistoryErrorHandler,
            ticketHistoryErrorRetry,
            emptyStateHandler
        )

        // Every loading change also stops the swipe spinner, as setLoading does.
        listViewModel.isLoading.observe(viewLifecycleOwner) {
            setLoading(it)
        }

        // Check for ticketId argument and navigate to ticket details if present
        val ticketId = arguments?.getString("TICKET_ID_PARAMS") ?: ""
        // A missing or blank argument skips navigation. The argument is cleared once used, so a
        // recreated view does not open the details screen again.
        if (ticketId.isNotBlank()) {
            arguments?.remove("TICKET_ID_PARAMS")
            val context = requireActivity()
            // Only the ticket id is known here, so the builder gets null in place of the model
            // that item clicks pass.
            val intentBuilder = TicketDetailsIntentBuilder(null, ticketId)

            try {
                // Launch failures are logged the same way as item-click failures.
                context.startActivity(
                    Intent(
                        /* packageContext = */ context,
                        /* cls = */ TicketDetailsActivity::class.java,
                    )
                        .also( intentBuilder )
                        .setFlags( Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }


    }



}
