/*
 * Shows one tab of the order summary as a pull-to-refresh list of orders, whose rows, sync date
 * and view state come from a fragment-scoped OrderSummaryListViewModel. Two activity-scoped view
 * models share filter and selected-tab state with the rest of the screen. onCreateView finds each
 * required child view by hand and builds the binding, throwing if a view is missing. onViewCreated
 * then wires the adapter, observers and listeners, onResume records the tab and reports analytics,
 * and onDestroyView saves scroll state before dropping the binding. Row clicks either open order
 * details or show a cancellation dialog.
 */
package com.priratra.ontap.orders.summary.view.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.uitoolkit.button.BFButton
import com.priratra.ontap.uitoolkit.button.BFTextLink
import com.priratra.ontap.uitoolkit.dialog.BFDialog
import com.facebook.shimmer.ShimmerFrameLayout
import com.simform.refresh.SSPullToRefreshLayout
import databinding.OrderSummaryListBinding
import action.ActionButtonModel
import model.Model
import app.orders2.OrderAndAccountNameModel
import app.orders.list.OrdersListAdapter
import app.ui.callbacks.ActivityDataObserver
import app.ui.callbacks.OrderFilterShimmerKpiTypesOrRangeObserver
import app.ui.observers.ResultObserver
import app.ui.observers.UiEventObserver
import app.ui.callbacks.OrderSyncResultObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.RefreshHeaderView as RefreshLayout
import app.state.EmptyState
import app.state.SuccessState
import app.orders5.OrderSummaryType
import orders.summary.viewmodel.OrderSummaryListViewModel
import orders.summary.viewmodel.OrderSummaryViewModel
import orders.summary.viewmodel.OrdersSummaryViewModel

class OrderSummaryListFragment : Fragment() {
    /**
     * Scoped to the activity, so the parent screen and sibling tabs share this instance; onResume
     * writes this tab's type into it and onDestroyView flushes its values.
     */
    private val summaryViewModel: OrdersSummaryViewModel by viewModel(
        ownerProducer = { requireActivity() },
    )

    /**
     * Read once from the arguments with a safe cast, so a missing argument or a parcelable of
     * another type falls back to RECENT_ORDERS.
     */
    val orderSummaryType: OrderSummaryType by lazy {
        arguments?.getParcelable<Parcelable>(KEY_ORDER_SUMMARY_TYPE) as? OrderSummaryType
            ?: OrderSummaryType.RECENT_ORDERS
    }

    /**
     * Empty when no label argument was given; onViewCreated passes it to applyFilter.
     */
    private val tabLabel: String by lazy {
        arguments?.getString(KEY_TAB_LABEL) ?: ""
    }

    /**
     * Also activity-scoped. Its syncInProgress flag decides whether onViewCreated applies the tab
     * filter, and its filterClicks trigger navigation to the filter screen.
     */
    val filterViewModel: OrderSummaryViewModel by viewModel(
        ownerProducer = { requireActivity() },
    )

    /**
     * Scoped to this fragment, so each tab keeps its own list, saved scroll state and paging.
     */
    val listViewModel: OrderSummaryListViewModel by viewModel()

    @JvmField var isReady = false

    /**
     * Set in onCreateView and cleared in onDestroyView. Setup code uses !! on it, while callbacks
     * that can run after the view is gone use safe calls.
     */
    @JvmField var binding: OrderSummaryListBinding? = null

    /**
     * Created in onViewCreated with the two row handlers below.
     */
    private lateinit var orderListAdapter: OrdersListAdapter
    lateinit var linearLayoutManager: VisibleItemImprovedLayoutManager

    /**
     * The row model is cast without a check, so the adapter must hold only
     * OrderAndAccountNameModel items; any other Model throws ClassCastException. The
     * details-viewed event is tracked before navigation.
     */
    private val orderClickHandler: (Model) -> Unit = { iOrder ->
        val summaryOrder = iOrder as OrderAndAccountNameModel
        listViewModel.ordersSummaryAnalyticsEvents.trackOrderDetailsViewed(
            summaryOrder.order,
            summaryOrder.accountId,
            summaryOrder.accountName,
            summaryOrder.challengeId,
        )
        val bundle =
            Bundle().apply {
                // The order, the account name and a navigation flag are stored under the companion
                // keys.
                putParcelable(ORDER_EXTRA, summaryOrder.order)
                putString(POC_NAME, summaryOrder.accountName)
                putBoolean(USING_NAVIGATION, true)
            }
        findNavController().navigate(
            R.id.action_orderSummaryFragment_to_ordersDetailsFragment,
            bundle,
        )
    }

    /**
     * Uses the same unchecked cast as the details handler. It passes the bees account id, the
     * order number and the account id on to the dialog.
     */
    private val cancelOrderHandler: (Model) -> Unit = { iOrder ->
        val summaryOrder = iOrder as OrderAndAccountNameModel
        showCancellationDialog(
            summaryOrder.beesAccountId,
            summaryOrder.order.orderNumber,
            summaryOrder.accountId,
        )
    }

    /**
     * Only builds and shows the dialog. The cancel request starts from the primary button, and
     * this fragment observes its outcome through cancelSucceededEvents and cancelFailedEvents,
     * registered in onViewCreated.
     */
    private fun showCancellationDialog(
        beesAccountId: String?,
        orderNumber: String?,
        accountId: String?,
    ) {
        val actionButtonModel =
            ActionButtonModel(
                ActionButtonModel.ActionButtonModelBuilder().apply {
                    title = getString(R.string.cancel_order_tittle)
                    subtitle = getString(R.string.cancel_order_description)
                    iconResId = R.string.cancel_order_yes
                    labelResId = R.string.cancel_order_go_back
                    onPrimaryClick = {
                        listViewModel.cancelOrder(
                            beesAccountId,
                            orderNumber,
                            accountId,
                        )
                    }
                    // The go-back button's own action is empty, so pressing it only does what
                    // BFDialog does on a click.
                    onSecondaryClick = { }
                    dismissible = true
                },
            )
        // Uses childFragmentManager, which ties the dialog to this fragment.
        BFDialog().apply {
            this.bfDialogModel = actionButtonModel
        }.showDialog(childFragmentManager)
    }

    /**
     * Inflates without attaching to the container and checks the required children one at a time
     * in a fixed order. missingViewId is moved forward before each lookup, so the error names the
     * first view that is absent. For example, if filter_button is found but go_up_button is not,
     * the exception names go_up_button.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            layoutInflater.inflate(
                R.layout.fragment_order_summary_list,
                container,
                false,
            )
        // Tracks the view being looked up so a missing one can be reported by name
        var missingViewId = R.id.filter_button
        val filterButton = ViewBindings.findChildViewById<BFTextLink>(view, R.id.filter_button)
        if (filterButton != null) {
            missingViewId = R.id.go_up_button
            val goUpButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.go_up_button)
            if (goUpButton != null) {
                missingViewId = R.id.order_summary_list_shimmer_container
                val shimmerContainer =
                    ViewBindings.findChildViewById<ShimmerFrameLayout>(
                        view,
                        R.id.order_summary_list_shimmer_container,
                    )
                if (shimmerContainer != null) {
                    // The root itself is cast to the pull-to-refresh layout, so a root of another
                    // type throws ClassCastException instead of the missing-view error. The root
                    // is passed to the binding twice, once as the root and once as the refresh
                    // layout.
                    val refreshLayout = view as SSPullToRefreshLayout
                    missingViewId = R.id.order_summary_state_layout_fragment
                    val stateLayout =
                        ViewBindings.findChildViewById<StateLayout>(
                            view,
                            R.id.order_summary_state_layout_fragment,
                        )
                    if (stateLayout != null) {
                        missingViewId = R.id.order_summary_sync_date
                        val syncDate = ViewBindings.findChildViewById<TextView>(view, R.id.order_summary_sync_date)
                        if (syncDate != null) {
                            missingViewId = R.id.orders_summary_nested_scroll
                            val nestedScroll =
                                ViewBindings.findChildViewById<NestedScrollView>(
                                    view,
                                    R.id.orders_summary_nested_scroll,
                                )
                            if (nestedScroll != null) {
                                missingViewId = R.id.recyclerView
                                val orderSummaryList =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                                if (orderSummaryList != null) {
                                    missingViewId = R.id.showMoreButton
                                    val showMoreButton =
                                        ViewBindings.findChildViewById<BFButton>(view, R.id.showMoreButton)
                                    if (showMoreButton != null) {
                                        binding =
                                            OrderSummaryListBinding(
                                                refreshLayout,
                                                filterButton,
                                                goUpButton,
                                                shimmerContainer,
                                                refreshLayout,
                                                stateLayout,
                                                syncDate,
                                                nestedScroll,
                                                orderSummaryList,
                                                showMoreButton,
                                            )
                                        return refreshLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Scroll state and go-up visibility must be read before binding is cleared, because any later
     * !! access throws. The view model keeps them across view recreation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listViewModel.savedState = linearLayoutManager.onSaveInstanceState()
        listViewModel.isLastCompletedLoaded = binding!!.goUpButton.isVisible
        // Drops any input events still queued for the list before its view goes away.
        binding!!.orderSummaryList.cancelPendingInputEvents()
        binding = null
        summaryViewModel.flushValues()
    }

    /**
     * Runs on every return to this tab, not just on the first display.
     */
    override fun onResume() {
        super.onResume()
        listViewModel.loadedSummaryType = orderSummaryType
        listViewModel.currentSummaryType = orderSummaryType
        // A count exists only for SuccessState (the result size) or EmptyState (0). Any other
        // state gives null, so no tab event is sent. For example, 5 loaded orders lead to
        // trackTabInteraction(5, tabLabel, tabName).
        val orderCount =
            when (val ordersState = listViewModel.ordersState.value) {
                is SuccessState -> ordersState.result.size
                is EmptyState -> 0
                else -> null
            }
        orderCount?.let { count ->
            if (listViewModel.loadedSummaryType == listViewModel.currentSummaryType) {
                listViewModel.ordersSummaryAnalyticsEvents
                    .apply {
                        // The tab name comes from the summary type, and the label comes from
                        // listViewModel rather than from this fragment's argument.
                        val tabName = listViewModel.currentSummaryType.toTabName()
                        trackTabInteraction(
                            count,
                            listViewModel.tabLabel,
                            tabName,
                        )
                    }
            }
        }
        // Tells the shared view model which tab is showing. Then the last sync date is requested;
        // it arrives through updateSyncDate.
        summaryViewModel.selectedSummaryType.setValue(orderSummaryType)
        listViewModel.loadLastOrderSync()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers below submit lists to it.
        orderListAdapter =
            OrdersListAdapter(
                orderSeeDetailsClicked = orderClickHandler,
                cancelOrderClicked = cancelOrderHandler,
            )
        requireContext()
        linearLayoutManager = VisibleItemImprovedLayoutManager()
        binding!!.orderSummaryList.apply {
            layoutManager = linearLayoutManager
            adapter = orderListAdapter
        }

        // Runs after the current pass of the message queue. The view may be destroyed by then,
        // which is why binding is read with safe calls. A null loadingFilter value counts as
        // false.
        binding!!.orderSummaryList.post {
            binding?.showMoreButton?.isVisible =
                listViewModel.loadingFilter.value == true
        }
        // The tab filter is not applied while a sync is running.
        if (!filterViewModel.syncInProgress) {
            listViewModel.applyFilter(orderSummaryType, tabLabel)
        }

        // Three sources submit to the same adapter, so whichever emits last decides the rows
        // shown. Null values are ignored.
        listViewModel.updateOrderLists.observe(viewLifecycleOwner) {
            it?.let { orders ->
                orderListAdapter.submitList(orders)
            }
        }
        listViewModel.updateOrderListsFromFilter.observe(viewLifecycleOwner) {
            it?.let { result ->
                orderListAdapter.submitList(result.orders)
            }
        }
        listViewModel.updateSyncDate.observe(viewLifecycleOwner) {
            it?.let { date ->
                binding?.syncDate?.let { dateInfo ->
                    dateInfo.text = dateInfo.context?.getString(R.string.orders_summary_last_sync, date)
                }
            }
        }
        // This observer only switches the state layout. A second observer on the same LiveData is
        // registered just below and receives every state as well.
        listViewModel.ordersViewState.observe(viewLifecycleOwner) { viewState ->
            binding?.stateLayout?.state(viewState)
        }
        listViewModel.ordersViewState.observe(viewLifecycleOwner, UiEventObserver(this, 1))
        listViewModel.loadingFilter.observe(viewLifecycleOwner, ResultObserver(this, 1))
        summaryViewModel.dateFilterState.observe(viewLifecycleOwner, OrderFilterShimmerKpiTypesOrRangeObserver(0, this))
        listViewModel.cancelSucceededEvents.observe(viewLifecycleOwner, ActivityDataObserver(0, this))
        listViewModel.cancelFailedEvents.observe(viewLifecycleOwner, OrderSyncResultObserver(0, this))
        // Resets the request status and the list to defaults before opening the filter screen.
        filterViewModel.filterClicks.observe(viewLifecycleOwner) {
            summaryViewModel.clearCurrentRequestStatus()
            listViewModel.getDefaultOrdersList()
            findNavController().navigate(R.id.action_orderSummaryFragment_to_orderFilterFragment)
        }

        // true selects the filter-applied icon; see updateFilterIcon.
        summaryViewModel.showFilterApplied.observe(viewLifecycleOwner) {
            updateFilterIcon(it)
        }

        // The go-up button shows whenever the content is not at the top. applyMoreItems is called
        // on every scroll change at any offset.
        binding!!.nestedScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                binding?.goUpButton?.isVisible = scrollY > 0
                listViewModel.applyMoreItems()
            },
        )
        // Hides the button straight away instead of waiting for the scroll listener to reach
        // offset 0.
        binding!!.goUpButton.setOnClickListener {
            binding?.nestedScroll?.smoothScrollTo(0, 0)
            binding?.goUpButton?.isVisible = false
        }

        binding!!.filterButton.setOnClickListener {
            filterViewModel.onFilterClick()
        }

        // A pull gesture starts a sync through the list view model.
        binding!!.refreshLayout.setOnRefreshListener(
            object : SSPullToRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    listViewModel.applySync()
                }
            },
        )

        // Message the state layout uses when the list is empty.
        binding!!.stateLayout.description = (
            getString(R.string.orders_summary_all_orders_filter_empty_message)
        )

        // Asks the list view model for the next page of orders.
        binding!!.showMoreButton.setOnClickListener {
            listViewModel.pagedOrdersList()
        }

        listViewModel.filteredResultOrderList.observe(viewLifecycleOwner) { orders ->
            orderListAdapter.submitList(orders)
        }
        // Default filters and status counts are requested every time the view is created,
        // including when returning from the filter screen.
        summaryViewModel.setDefaultFilters()
        summaryViewModel.getOrderStatusCount()

        // Replaces the library's default pull header with the app's own refresh view.
        binding!!.refreshLayout.setRefreshView(RefreshLayout(requireContext()))
    }

    /**
     * Reads binding with !!, so it must be called only while the view exists. true selects the
     * filter-applied drawable and false the plain one, in both cases drawn after the text.
     */
    fun updateFilterIcon(showNotFilterIcon: Boolean) {
        binding!!.filterButton.apply {
            icon = (
                ContextCompat.getDrawable(
                    requireContext(),
                    if (showNotFilterIcon) {
                        R.drawable.orders_filter_applied_icon
                    } else {
                        R.drawable.orders_filter_icon
                    },
                )
            )
            iconProperty = BFTextLink.IconProperty.TRAILING
        }
    }

    /**
     * The argument keys are read by the lazy properties above, and the bundle keys are used when
     * navigating to order details.
     */
    companion object {
        const val KEY_ORDER_SUMMARY_TYPE = "KEY_ORDER_SUMMARY_TYPE"
        const val KEY_TAB_LABEL = "KEY_TAB_LABEL"
        const val ORDER_EXTRA = "ORDER_EXTRA"
        const val POC_NAME = "POC_NAME"
        const val USING_NAVIGATION = "USING_NAVIGATION"
        const val DEFAULT_INDEX = 0
    }
}
