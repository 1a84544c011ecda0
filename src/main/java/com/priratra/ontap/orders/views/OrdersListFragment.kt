/*
 * Shows the orders for one account in two stacked sections inside a pull-to-refresh scroll view,
 * with a loading shimmer and a shared no-orders state. onCreateView builds the view binding by
 * hand and attaches one adapter to each list. onViewCreated gets OrdersListViewModel from Koin,
 * keyed by the account id from the visit or account arguments, then observes its LiveData to fill
 * the sections, toggle the shimmer and show snackbars. Row clicks open order details, and row
 * cancel actions open a confirmation dialog that is tied to cancelOrderStateLive. The binding is
 * valid only between onCreateView and onDestroyView, and ordersListViewModel only after
 * onViewCreated.
 */
package com.priratra.ontap.orders.views

import action.ActionButtonModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.orders.model.OrderModel
import com.priratra.ontap.uitoolkit.dialog.BFDialog
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import com.facebook.shimmer.ShimmerFrameLayout
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.simform.refresh.SSPullToRefreshLayout
import app.dalnozo.DalnoZoViewModel
import databinding.OrdersListBinding
import emptystate.EmptyState
import events.EventObserver
import kotlinx.coroutines.launch
import app.routeoverview.navigation.SheetNavigator
import androidx.navigation.Navigation
import model.Model as IOrder
import app.orders.list.BusinessOrderViewedAnalytics
import app.orders.list.CancelOrderLauncher
import orderslist.CancelOrderStateObserver
import app.orders.list.NoOpAction
import app.orders.list.OrdersListAdapter
import app.orders.list.OrdersListLayoutListener
import app.orders.list.OrdersListLayoutWaitListener
import app.orders.list.OrdersListViewModel
import app.orders.list.OrdersRefreshListener
import app.orders.list.OrdersSyncResultHandler
import app.orders.list.OrdersToOrderDetailsDirections
import app.orders.list.ScrollDispatcher
import app.orders.list.UpdateLastSyncDateTime
import orders.list.model.OrdersListModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import refresh.RefreshHeaderView
import app.perf.resolveScreenName
import app.snackbar2.BfSnackbar
import extensions.hide
import extensions.show
import androidx.core.view.children
import app.visit2.VisitModel

@Instrumented
class OrdersListFragment : Fragment(), TraceFieldInterface {
    /**
     * Set in onViewCreated; the click handlers and onResume read it, so touching it earlier throws
     * an UninitializedPropertyAccessException.
     */
    lateinit var ordersListViewModel: OrdersListViewModel
    /**
     * Resolved from Koin on first access only, with synchronized initialisation, so every later
     * read returns the same instance.
     */
    val sessionServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DalnoZoViewModel>() }
    /**
     * Resolved from Koin only when the legacy sheet path of orderClickHandler first needs it.
     */
    private val detailsNavigatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SheetNavigator>() }

    /**
     * Shared by both adapters; the item must be an OrderModel, or the cast throws
     * ClassCastException.
     */
    private val orderClickHandler: (IOrder) -> Unit = { iOrder ->
        val model = iOrder as OrderModel

        val viewModel = ordersListViewModel
        val visitModel = getVisitModel()
        viewModel.viewModelScope.launch {
            // Launched in the ViewModel's scope, so the analytics call can still finish after the
            // view goes away, until the ViewModel is cleared.
            BusinessOrderViewedAnalytics.execute(
                visitModel = visitModel,
                orderModel = model,
                viewModel = viewModel
            )
        }

        if (arguments?.getBoolean("USING_REVAMP_NAVIGATION") == true) {
            // The "USING_REVAMP_NAVIGATION" argument chooses the route: when it is true, the
            // Navigation component is used with the order carried in the generated directions; a
            // missing argument or false uses the bottom-sheet navigator below.
            val action = OrdersToOrderDetailsDirections(model)
            // If the view has already been destroyed, view is null and no navigation happens.
            view?.let { view ->
                Navigation.findNavController(view).navigate(action)
            }
        } else {
            // The details screen is named by its class name string and receives the order under
            // "ORDER_EXTRA", which is the key it must read.
            detailsNavigatorLazy.value
                .showSheetWithOptions(
                    requireActivity().supportFragmentManager,
                    "com.priratra.ontap.orders.views.OrdersDetailsFragment",
                    false,
                    false,
                    bundle = Bundle().apply {
                        // OrderModel must be Parcelable for putParcelable to accept it.
                        putParcelable("ORDER_EXTRA", model)
                    }
                )
        }
    }
    /**
     * Builds and shows the cancel confirmation dialog for one order, then points
     * cancelOrderStateLive at a fresh observer for this fragment.
     */
    private val cancelOrderDialogHandler: (IOrder) -> Unit = { iOrder ->
        val orderModel: OrderModel = iOrder as OrderModel

        val beesAccountId = getVisitModel()?.account?.beesAccountId ?: accountModelArgument?.beesAccountId
        val orderNumber = orderModel.orderNumber
        val orderStatus = orderModel.accountId

        val builder = ActionButtonModel.ActionButtonModelBuilder().apply {
            title = getString(R.string.cancel_order_tittle)
            subtitle = getString(R.string.cancel_order_description)
            iconResId = R.string.cancel_order_yes
            labelResId = R.string.cancel_order_go_back
            // The confirm button hands the account id and order values to CancelOrderLauncher; the
            // go-back button does nothing beyond closing the dialog.
            onPrimaryClick = CancelOrderLauncher(this@OrdersListFragment, beesAccountId, orderNumber, orderStatus)
            onSecondaryClick = NoOpAction
            dismissible = true
        }
        val actionButtonModel = ActionButtonModel(builder)

        val dialog = BFDialog()
        dialog.bfDialogModel = actionButtonModel
        dialog.showDialog(childFragmentManager)

        ordersListViewModel.cancelOrderStateLive.removeObservers(viewLifecycleOwner)
        ordersListViewModel.cancelOrderStateLive.observe(
            viewLifecycleOwner,
            CancelOrderStateObserver(this@OrdersListFragment)
        )
    }

    /**
     * Non-null only from onCreateView until onDestroyView; each binding!! outside that window
     * throws NullPointerException.
     */
    @JvmField var binding: OrdersListBinding? = null

    /**
     * Both adapters are created once per fragment instance, so they outlive view re-creation;
     * onDestroyView only detaches them from the lists.
     */
    @JvmField val firstOrdersAdapter = OrdersListAdapter(
        orderClickHandler,
        cancelOrderDialogHandler
    )
    @JvmField val secondOrdersAdapter = OrdersListAdapter(
        orderClickHandler,
        cancelOrderDialogHandler
    )

    /**
     * Read from the arguments once, on first access, and cached after that; null when the argument
     * is absent.
     */
    private val visitModelArgument by lazy {
        arguments?.getParcelable<VisitModel>("VISIT_MODEL_EXTRA")
    }
    /**
     * Fallback source of the account id when no visit model was passed.
     */
    private val accountModelArgument by lazy {
        arguments?.getParcelable<AccountModel>("ACCOUNT_MODEL_EXTRA")
    }

    /**
     * Required by TraceFieldInterface.
     */
    override fun _nr_setTrace(trace: Trace?) {
        // The trace is not kept; onCreateView starts tracing without it
    }

    /**
     * Exposes the visit argument to the helper classes that receive this fragment.
     */
    fun getVisitModel() = visitModelArgument

    /**
     * Replaces both sections with the single no-orders state and stops the shimmer so it no longer
     * animates while hidden.
     */
    fun showNoOrdersState() {
        binding!!.orderShimmer.hide()
        binding!!.orderShimmer.stopShimmer()

        binding!!.firstOrdersState.hide()
        binding!!.recyclerviewFirstOrdersList.hide()
        binding!!.firstOrdersListTitle.hide()
        binding!!.secondOrdersState.hide()
        binding!!.recyclerviewSecondOrdersList.hide()
        binding!!.secondOrdersListTitle.hide()
        binding!!.noOrdersState.show()
    }

    /**
     * Fills one section from a page model; the first and last pages both go through here, each
     * with its own views and adapter.
     */
    fun bindOrderSection(
        model: OrdersListModel,
        titleView: TextView,
        listView: RecyclerView,
        stateLayout: StateLayout,
        adapter: OrdersListAdapter
    ) {
        // Hide the general no-orders state while a section is displayed
        binding!!.noOrdersState.hide()

        // Null when the fragment is detached, in which case the empty state below gets an empty
        // title.
        val noOrders = context?.getString(R.string.no_orders_found)
        titleView.setText(model.listType.title)
        // A non-empty page shows the list and hides the per-section state. For example, a page
        // with 0 orders shows the EmptyState with the no-orders text and hides the list, but the
        // section title is still shown.
        if (model.list.isNotEmpty()) {
            adapter.submitOrders(model.list, false)
            listView.show()
            stateLayout.hide()
        } else {
            val emptyStateModel = EmptyState(
                title = noOrders ?: "",
                iconRes = R.drawable.uitoolkit_coming_soon_element
            )
            with(stateLayout) {
                setState(emptyStateModel)
                show()
            }
            listView.hide()
        }
        titleView.show()
    }

    /**
     * Creates the layout and its binding, and wires each RecyclerView to a layout manager and its
     * adapter; wrapped in a trace so its duration is recorded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both branches make the same call; a NoSuchFieldError from the first attempt leads to one
        // retry.
        try {
            TraceMachine.enterMethod(null, "OrdersListFragment#onCreateView", null)
        } catch (e: NoSuchFieldError) {
            TraceMachine.enterMethod(null, "OrdersListFragment#onCreateView", null)
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_orders_list, container, false)

        // Binds the inflated layout, keeping the id of the first view that is missing
        var missingViewId = R.id.barrier
        // Each lookup records its id first, so when a view is missing the run block returns null
        // and the exception names that id.
        val ordersBinding = run bind@{
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) == null) return@bind null
            missingViewId = R.id.barrier_second_orders
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier_second_orders) == null) return@bind null
            missingViewId = R.id.first_orders_list_title
            val firstOrdersListTitle = ViewBindings.findChildViewById<TextView>(view, R.id.first_orders_list_title)
                ?: return@bind null
            missingViewId = R.id.first_orders_state
            val firstOrdersState = ViewBindings.findChildViewById<StateLayout>(view, R.id.first_orders_state)
                ?: return@bind null
            missingViewId = R.id.go_up_button
            val goUpButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.go_up_button)
                ?: return@bind null
            missingViewId = R.id.no_orders_state
            val noOrdersState = ViewBindings.findChildViewById<StateLayout>(view, R.id.no_orders_state)
                ?: return@bind null
            // The layout's root must itself be the pull-to-refresh layout; otherwise this cast
            // throws.
            val refreshLayout = view as SSPullToRefreshLayout
            missingViewId = R.id.order_history_sync_date
            val orderHistorySyncDate = ViewBindings.findChildViewById<TextView>(view, R.id.order_history_sync_date)
                ?: return@bind null
            missingViewId = R.id.order_nested_scroll
            val orderNestedScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.order_nested_scroll)
                ?: return@bind null
            missingViewId = R.id.order_shimmer
            val orderShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.order_shimmer)
                ?: return@bind null
            missingViewId = R.id.recyclerview_first_orders_list
            val recyclerviewFirstOrdersList =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview_first_orders_list)
                    ?: return@bind null
            missingViewId = R.id.recyclerview_second_orders_list
            val recyclerviewSecondOrdersList =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview_second_orders_list)
                    ?: return@bind null
            missingViewId = R.id.second_orders_list_title
            val secondOrdersListTitle = ViewBindings.findChildViewById<TextView>(view, R.id.second_orders_list_title)
                ?: return@bind null
            missingViewId = R.id.second_orders_state
            val secondOrdersState = ViewBindings.findChildViewById<StateLayout>(view, R.id.second_orders_state)
                ?: return@bind null
            OrdersListBinding(
                refreshLayout,
                firstOrdersListTitle,
                firstOrdersState,
                goUpButton,
                noOrdersState,
                refreshLayout,
                orderHistorySyncDate,
                orderNestedScroll,
                orderShimmer,
                recyclerviewFirstOrdersList,
                recyclerviewSecondOrdersList,
                secondOrdersListTitle,
                secondOrdersState
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingViewId)
        )

        // The binding must be stored before the run blocks below, because they read it through
        // binding!!.
        binding = ordersBinding
        ordersBinding.recyclerviewFirstOrdersList.layoutManager = LinearLayoutManager(requireContext())
        ordersBinding.recyclerviewFirstOrdersList.adapter = firstOrdersAdapter
        binding!!.run {
            recyclerviewSecondOrdersList.layoutManager = LinearLayoutManager(requireContext())
            recyclerviewSecondOrdersList.adapter = secondOrdersAdapter
        }
        val root: SSPullToRefreshLayout = binding!!.root

        // Paired with the enterMethod call at the top so the trace covers only this method.
        TraceMachine.exitMethod()

        return root
    }

    /**
     * Detaching the adapters lets the destroyed RecyclerViews be released while the fragment and
     * its adapters stay alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.recyclerviewFirstOrdersList.adapter = null
        binding!!.recyclerviewSecondOrdersList.adapter = null
        binding = null
    }

    /**
     * Paired with onResume so only one observer is attached while the fragment is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        ordersListViewModel.cancelOrderResultLive.removeObservers(viewLifecycleOwner)
    }

    /**
     * Attaches the cancel-result observer each time the fragment becomes visible and refreshes the
     * last sync time.
     */
    override fun onResume() {
        super.onResume()
        ordersListViewModel.cancelOrderResultLive.observe(
            viewLifecycleOwner,
            EventObserver(OrdersSyncResultHandler(this@OrdersListFragment))
        )

        val viewModel = ordersListViewModel
        viewModel.viewModelScope.launch {
            UpdateLastSyncDateTime.execute(viewModel)
        }
    }

    /**
     * Obtains the ViewModel and connects every LiveData, listener and scroll handler to the new
     * view; observers use viewLifecycleOwner, so they stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName(this, "")

        // The Koin parameters are the account id (visit first, then account argument) and true
        // when no visit was passed; .value resolves the ViewModel right away.
        ordersListViewModel = viewModel<OrdersListViewModel> {
            parametersOf(
                getVisitModel()?.accountId ?: accountModelArgument?.accountId,
                getVisitModel() == null
            )
        }.value

        // The first page fills the upper section and the last page the lower one.
        ordersListViewModel.firstPage.observe(viewLifecycleOwner) {
            bindOrderSection(
                it,
                binding!!.firstOrdersListTitle,
                binding!!.recyclerviewFirstOrdersList,
                binding!!.firstOrdersState,
                firstOrdersAdapter
            )
        }
        ordersListViewModel.lastPage.observe(viewLifecycleOwner) {
            bindOrderSection(
                it,
                binding!!.secondOrdersListTitle,
                binding!!.recyclerviewSecondOrdersList,
                binding!!.secondOrdersState,
                secondOrdersAdapter
            )
        }
        // Any posted EmptyState (an empty or failed fetch) switches to the no-orders state; null
        // leaves the sections as they are.
        ordersListViewModel.ordersErrorState.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty != null) {
                showNoOrdersState()
            }
        }
        // Both false and null hide the shimmer and stop it.
        ordersListViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                binding!!.orderShimmer.show()
            } else {
                binding!!.orderShimmer.hide()
                binding!!.orderShimmer.stopShimmer()
            }
        }
        // Every emission shows a short alert snackbar; the emitted value itself is not read.
        ordersListViewModel.ordersFailure.observe(viewLifecycleOwner) {
            BfSnackbar.create(
                view = binding!!.root,
                contentParameter = BfSnackbar.ContentParameter(
                    getString(R.string.order_note_details_not_saved_title)
                ),
                settingsParameter = BfSnackbar.SettingsParameter(
                    BfSnackbar.Duration2.SHORT,
                    BFSnackbarView.SnackbarIconType.ALERT,
                    BFSnackbarView.SnackbarActionState.ACTION_OFF
                ),
                flagsParameter = BfSnackbar.FlagsParameter(
                    focusableSnackbar = true
                )
            )?.show()
        }
        // A successful cancel shows a success snackbar and calls refresh() so the lists no longer
        // show the cancelled order.
        ordersListViewModel.cancelSuccessLive.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess == true) {
                BfSnackbar.create(
                    view = binding!!.root,
                    contentParameter = BfSnackbar.ContentParameter(
                        getString(R.string.cancel_order_successful)
                    ),
                    settingsParameter = BfSnackbar.SettingsParameter(
                        BfSnackbar.Duration2.SHORT,
                        BFSnackbarView.SnackbarIconType.SUCCESS,
                        BFSnackbarView.SnackbarActionState.ACTION_OFF
                    ),
                    flagsParameter = BfSnackbar.FlagsParameter(
                        focusableSnackbar = true
                    )
                )?.show()

                ordersListViewModel.refresh()
            }
        }
        // Each new sync value replaces the "updated at" text.
        ordersListViewModel.syncStatusLive.observe(viewLifecycleOwner) { syncDate ->
            binding!!.orderHistorySyncDate.text = getString(R.string.updated_at, syncDate.toString())
        }


        // Adds a global layout listener to each list; the listener is called on every layout pass
        // of the view tree.
        binding!!.run {
            recyclerviewFirstOrdersList.viewTreeObserver.addOnGlobalLayoutListener(
                OrdersListLayoutListener(
                    recyclerviewFirstOrdersList,
                    this@OrdersListFragment
                )
            )
        }
        binding!!.run {
            recyclerviewSecondOrdersList.viewTreeObserver.addOnGlobalLayoutListener(
                OrdersListLayoutWaitListener(
                    recyclerviewSecondOrdersList,
                    this@OrdersListFragment
                )
            )
        }

        // Scrolls the whole nested scroll view, not the lists, back to the top.
        binding!!.goUpButton.setOnClickListener {
            binding!!.orderNestedScroll.smoothScrollTo(0, 0)
        }

        // Every scroll event rechecks the go-up button and passes the offsets to a new
        // ScrollDispatcher.
        binding!!.orderNestedScroll.setOnScrollChangeListener { _, x, y, oldX, oldY ->
            updateGoUpButtonVisibility()
            ScrollDispatcher(0, this).onScrollChange(binding!!.orderNestedScroll, x, y, oldX, oldY)
        }

        //configs on refreshLayout

        binding!!.refreshLayout.setRefreshView(RefreshHeaderView(requireContext()))
        // Pull-to-refresh uses a custom header view and hands refresh handling to
        // OrdersRefreshListener.
        binding!!.refreshLayout.setOnRefreshListener(
            OrdersRefreshListener(this@OrdersListFragment)
        )

        // The extra is read from the activity's intent because the order-placed flag reaches this
        // screen there.
        val intent = requireActivity().intent

        // Shows the order-placed snackbar once; removing the extra afterwards stops it from
        // showing again when the view is recreated.
        if (intent?.getBooleanExtra("ORDER_TAKING_PLACE_ORDER", false) == true) {
            val root = binding!!.root
            val contentParameter = BfSnackbar.ContentParameter(
                getString(R.string.order_taking_successfully_order_placed)
            )
            val snackbar = BfSnackbar.create(
                view = root,
                contentParameter = contentParameter,
                settingsParameter = BfSnackbar.SettingsParameter(
                    BfSnackbar.Duration2.SHORT,
                    BFSnackbarView.SnackbarIconType.SUCCESS,
                    BFSnackbarView.SnackbarActionState.ACTION_OFF
                ),
                flagsParameter = BfSnackbar.FlagsParameter(
                    marginBottomSize = BfSnackbar.MarginSize.NONE
                ),
            )
            snackbar?.show()

            //removing the extra field attached to intent
            requireActivity().intent?.removeExtra("ORDER_TAKING_PLACE_ORDER")
        }


    }

    /**
     * Shows the button when the scroll view's measured height is less than the height of its last
     * child. For example, 800 - 1200 = -400, so the button is shown; 800 - 600 = 200 hides it. A
     * scroll view with no children gives a result of at least zero.
     */
    fun updateGoUpButtonVisibility() {
        val maxScrollDistance = with(binding!!.orderNestedScroll) {
            val contentHeight = measuredHeight
            val lastChild = children.lastOrNull()
            contentHeight - (lastChild?.height ?: 0)
        }

        if (maxScrollDistance < 0) {
            binding!!.goUpButton.show()
        } else {
            binding!!.goUpButton.hide()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
