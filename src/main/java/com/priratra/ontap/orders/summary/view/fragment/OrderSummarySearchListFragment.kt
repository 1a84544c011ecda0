/*
 * Shows one order-summary list, chosen by an OrderSummaryType read from the arguments, in a
 * RecyclerView backed by a lazily built OrdersListAdapter. onViewCreated wires the list, scroll
 * listeners, click listeners and LiveData observers in that order. The observers come from the
 * activity-scoped OrderSummarySearchViewModel, and the summary type decides which orders stream
 * and which second per-type stream to watch. The isLastPage and isFirstPage flags together decide
 * whether updateShowMoreButton posts the Show More update or hides the button.
 */
package com.priratra.ontap.orders.summary.view.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.callbacks.FragmentActionClickListener
import app.ui.callbacks.FragmentClickListener
import app.ui.callbacks.FragmentStateObserver
import app.ui.callbacks.OrderSummaryCancelDialogAction
import app.ui.callbacks.OrderSummaryScrollListener
import app.ui.callbacks.SearchListScrollListener
import app.ui.callbacks.ShowMoreButtonRunnable
import app.ui.callbacks.TaggedCallbackObserver
import app.ui.callbacks.TaggedFragmentObserver
import app.ui.callbacks.TaggedObjectObserver
import app.ui.callbacks.ErrorSnackbarObserver
import app.ui.callbacks.OrderSummaryDetailsAction
import app.orders.list.OrdersListAdapter
import databinding.OrderSummarySearchListBinding
import app.orders5.OrderSummaryType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import orders.navigation.OrderNavigator
import orders.summary.viewmodel.OrderSummarySearchViewModel
import views.ViewUtils

/**
 * Fragment that displays a list of order summaries based on search results.
 * Handles pagination and scrolling behaviors for the order list.
 */
@Instrumented
class OrderSummarySearchListFragment : Fragment() {

    private var _binding: OrderSummarySearchListBinding? = null
    /**
     * Throws if read while the view does not exist; code that may run after onDestroyView checks
     * _binding instead.
     */
    val binding get() = _binding!!
    lateinit var linearLayoutManager: VisibleItemImprovedLayoutManager
    /**
     * Read only by updateShowMoreButton together with isFirstPage. Both start false, so a call
     * made before both are set hides the button.
     */
    var isLastPage = false
    var isFirstPage = false

    /**
     * Read once on first access. A missing arguments bundle, a missing key, or a value that is not
     * an OrderSummaryType all fall back to RECENT_ORDERS.
     */
    val summaryType: OrderSummaryType by lazy {
        arguments?.getParcelable<Parcelable>("KEY_ORDER_SUMMARY_TYPE") as? OrderSummaryType
            ?: OrderSummaryType.RECENT_ORDERS
    }

    val viewModel: OrderSummarySearchViewModel by activityViewModel()
    val navigator: OrderNavigator by inject()

    /**
     * Lazy on the fragment, not the view, so the same adapter instance is reattached to each new
     * RecyclerView after the view is recreated.
     */
    val adapter by lazy {
        OrdersListAdapter(
            OrderSummaryDetailsAction(this),
            OrderSummaryCancelDialogAction(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OrderSummarySearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses safe calls rather than binding, and drops queued input events for the list before
        // the view is released.
        _binding?.searchOrdersRecyclerview?.cancelPendingInputEvents()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. Because every page shares one activity-scoped
        // view model, the reset affects that shared state.
        viewModel.resetPagingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so the lateinit linearLayoutManager is assigned before any listener or
        // observer added afterwards can fire.
        setupRecyclerView()
        setupScrollListeners()
        setupClickListeners()
        observeViewModel()
    }

    /**
     * Sets up the RecyclerView with adapter and layout manager.
     */
    private fun setupRecyclerView() {
        // Fails early when the fragment is not attached to a context
        requireContext()
        linearLayoutManager = VisibleItemImprovedLayoutManager()
        with(binding.searchOrdersRecyclerview) {
            layoutManager = linearLayoutManager
            // The explicit label is needed because inside with, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@OrderSummarySearchListFragment.adapter
        }
    }

    /**
     * Sets up the scroll change listener for the orders list.
     */
    private fun setupScrollListeners() {
        // A view keeps only one scroll-change listener, while addOnScrollListener below can add
        // several RecyclerView scroll listeners.
        binding.searchOrdersRecyclerview.setOnScrollChangeListener(SearchListScrollListener(this))
    }

    /**
     * Sets up click listeners for UI interactions.
     */
    private fun setupClickListeners() {
        binding.goUpButton.setOnClickListener(FragmentClickListener(this, 0))
        binding.searchOrdersRecyclerview.addOnScrollListener(OrderSummaryScrollListener(this))
        binding.showMoreButton.setOnClickListener(FragmentActionClickListener(this, 0))
    }

    /**
     * Observes ViewModel LiveData for UI updates.
     */
    private fun observeViewModel() {
        // Observe orders based on summary type
        when (summaryType) {
            // Each type maps to its own LiveData, so a page receives only its own type's orders. A
            // type with no branch here would observe nothing.
            OrderSummaryType.ALL_ORDERS -> viewModel.allOrders.observe(viewLifecycleOwner, TaggedObjectObserver(0, this))
            OrderSummaryType.RECENT_ORDERS -> viewModel.recentOrders.observe(viewLifecycleOwner, TaggedObjectObserver(0, this))
            OrderSummaryType.OUT_FOR_DELIVERY -> viewModel.outForDeliveryOrders.observe(viewLifecycleOwner, TaggedObjectObserver(0, this))
            OrderSummaryType.COMPLETED_ORDERS -> viewModel.completedOrders.observe(viewLifecycleOwner, TaggedObjectObserver(0, this))
        }

        // Cancel failures are watched whatever the summary type.
        viewModel.cancelOrderFailedLive.observe(viewLifecycleOwner, ErrorSnackbarObserver(this))

        // Observe the second per-type stream based on summary type
        when (summaryType) {
            OrderSummaryType.ALL_ORDERS -> viewModel.allOrdersLoading.observe(viewLifecycleOwner, TaggedFragmentObserver(this, 0))
            OrderSummaryType.RECENT_ORDERS -> viewModel.recentOrdersLoading.observe(viewLifecycleOwner, TaggedFragmentObserver(this, 0))
            OrderSummaryType.OUT_FOR_DELIVERY -> viewModel.outForDeliveryLoading.observe(viewLifecycleOwner, TaggedFragmentObserver(this, 0))
            OrderSummaryType.COMPLETED_ORDERS -> viewModel.completedOrdersLoading.observe(viewLifecycleOwner, TaggedFragmentObserver(this, 0))
        }

        viewModel.orderType.observe(viewLifecycleOwner, TaggedCallbackObserver(0, this))

        // The search fragment observes the same searchActive value, so both react to one change.
        viewModel.searchActive.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))
    }

    /**
     * Updates the visibility and behavior of the "Show More" button.
     */
    fun updateShowMoreButton() {
        // Returns without effect when the view is gone, since binding would throw.
        if (_binding == null) return

        // Post the update when both flags are set, otherwise hide the button
        if (isLastPage && isFirstPage) {
            // post defers the update to the list's message queue, so it runs after the work
            // already queued there rather than inline.
            binding.searchOrdersRecyclerview.post(ShowMoreButtonRunnable(this))
        } else {
            // Any other combination lands here, for example isLastPage true with isFirstPage
            // false.
            ViewUtils.hide(binding.showMoreButton)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
