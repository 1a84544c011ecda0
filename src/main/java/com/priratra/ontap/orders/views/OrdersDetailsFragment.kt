/*
 * Shows the details of one order in a scrolling screen. onCreateView inflates the layout and
 * resolves every required child view into a binding, and fails fast on the first one that is
 * absent. onViewCreated then builds the view model from the order argument, wires the views,
 * starts observing, and shows or hides the pocName view based on the POC_NAME argument. The
 * binding is set in onCreateView and the view model in onViewCreated. initViews and initObservers
 * read both, so they must run after both are set.
 */
package com.priratra.ontap.orders.views

import util.ChildViews
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.perf.resolveScreenName
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.orders.model.OrderModel
import com.priratra.ontap.uitoolkit.button.BFIconButton
import extensions.hide
import extensions.show
import app.routeoverview.navigation.SheetNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sj.OrdersDetailsBinding
import app.orders.list.DetailsObserver
import app.orders.list.OrderDetailsViewModel
import app.orders.list.OrderItemsAdapter

class OrdersDetailsFragment : Fragment() {
    companion object {
        /**
         * Scroll threshold in pixels. The go-up button shows once scrollY is above 0, so any
         * scroll away from the top shows it.
         */
        const val DEFAULT_VALUE = 0
    }

    val dependency: SheetNavigator by inject()
    /**
     * Public and lateinit. Reading it before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ordersDetailsBinding: OrdersDetailsBinding
    /**
     * Assigned in onViewCreated before initViews reads cardsVisibilityFlag, so that order has to
     * stay.
     */
    private lateinit var ordersDetailsViewModel: OrderDetailsViewModel
    /**
     * Public and lateinit, and created in initViews. It is only valid after onViewCreated has run
     * initViews.
     */
    lateinit var orderItemsAdapter: OrderItemsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned view is attached to the container later, not
        // here.
        val view = inflater.inflate(R.layout.fragment_orders_details, container, false)
        // Resolve the binding's views; the id of the first missing one is reported
        var missingId = R.id.barrier
        // The labelled run lets any failed lookup leave the whole block with null. missingId is
        // updated just before each lookup, so on failure it names the view that failed. For
        // example, if channel is absent, missingId is R.id.channel when return@bind null fires.
        val binding = run bind@{
            // Lookups whose result is discarded only check that the view is present. They are not
            // passed to the binding.
            ChildViews.find<Barrier>(view, R.id.barrier) ?: return@bind null
            missingId = R.id.cancellation_reason
            val cancellationReason = ChildViews.find<TextView>(view, R.id.cancellation_reason) ?: return@bind null
            missingId = R.id.channel
            val channel = ChildViews.find<TextView>(view, R.id.channel) ?: return@bind null
            missingId = R.id.channel_title
            ChildViews.find<TextView>(view, R.id.channel_title) ?: return@bind null
            missingId = R.id.content_area
            ChildViews.find<ConstraintLayout>(view, R.id.content_area) ?: return@bind null
            missingId = R.id.delivery_date
            val deliveryDate = ChildViews.find<TextView>(view, R.id.delivery_date) ?: return@bind null
            missingId = R.id.delivery_date_title
            ChildViews.find<TextView>(view, R.id.delivery_date_title) ?: return@bind null
            missingId = R.id.go_up_button
            val goUpButton = ChildViews.find<BFIconButton>(view, R.id.go_up_button) ?: return@bind null
            missingId = R.id.header
            ChildViews.find<ConstraintLayout>(view, R.id.header) ?: return@bind null
            missingId = R.id.items_list
            val itemsList = ChildViews.find<RecyclerView>(view, R.id.items_list) ?: return@bind null
            missingId = R.id.line
            ChildViews.find<View>(view, R.id.line) ?: return@bind null
            missingId = R.id.mainNestedScroll
            val mainNestedScroll = ChildViews.find<NestedScrollView>(view, R.id.mainNestedScroll) ?: return@bind null
            missingId = R.id.order_date
            val orderDate = ChildViews.find<TextView>(view, R.id.order_date) ?: return@bind null
            missingId = R.id.order_date_title
            ChildViews.find<TextView>(view, R.id.order_date_title) ?: return@bind null
            missingId = R.id.order_discounts
            val orderDiscounts = ChildViews.find<TextView>(view, R.id.order_discounts) ?: return@bind null
            missingId = R.id.order_discounts_title
            ChildViews.find<TextView>(view, R.id.order_discounts_title) ?: return@bind null
            missingId = R.id.order_number
            val orderNumber = ChildViews.find<TextView>(view, R.id.order_number) ?: return@bind null
            missingId = R.id.order_subtotal
            val orderSubtotal = ChildViews.find<TextView>(view, R.id.order_subtotal) ?: return@bind null
            missingId = R.id.order_subtotal_title
            ChildViews.find<TextView>(view, R.id.order_subtotal_title) ?: return@bind null
            missingId = R.id.order_taxes
            val orderTaxes = ChildViews.find<TextView>(view, R.id.order_taxes) ?: return@bind null
            missingId = R.id.order_taxes_title
            ChildViews.find<TextView>(view, R.id.order_taxes_title) ?: return@bind null
            missingId = R.id.order_total
            val orderTotal = ChildViews.find<TextView>(view, R.id.order_total) ?: return@bind null
            missingId = R.id.order_total_title
            ChildViews.find<TextView>(view, R.id.order_total_title) ?: return@bind null
            missingId = R.id.orders_status
            val ordersStatus = ChildViews.find<TextView>(view, R.id.orders_status) ?: return@bind null
            missingId = R.id.payment
            val payment = ChildViews.find<TextView>(view, R.id.payment) ?: return@bind null
            missingId = R.id.payment_title
            ChildViews.find<TextView>(view, R.id.payment_title) ?: return@bind null
            missingId = R.id.poc_name
            val pocName = ChildViews.find<TextView>(view, R.id.poc_name) ?: return@bind null
            missingId = com.instabug.all.R.id.spacer
            ChildViews.find<Space>(view, com.instabug.all.R.id.spacer) ?: return@bind null
            missingId = R.id.summary_back_arrow
            val summaryBackArrow = ChildViews.find<ImageButton>(view, R.id.summary_back_arrow) ?: return@bind null
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            OrdersDetailsBinding(
                view as ConstraintLayout,
                cancellationReason, channel, deliveryDate, goUpButton, itemsList,
                mainNestedScroll, orderDate, orderDiscounts, orderNumber, orderSubtotal,
                orderTaxes, orderTotal, ordersStatus, payment, pocName,
                summaryBackArrow
            )
        }
        if (binding == null) {
            // getResourceName turns the numeric id into its readable resource name for the
            // exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ordersDetailsBinding = binding
        return ordersDetailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")

        // The order is read from the "ORDER_EXTRA" argument as a Parcelable. It is null when there
        // are no arguments or the key is absent.
        ordersDetailsViewModel = getViewModel {
            parametersOf(arguments?.getParcelable<OrderModel>("ORDER_EXTRA"))
        }

        // initViews runs before initObservers so that the adapter and click handlers exist before
        // any observer callback can arrive.
        initViews()
        initObservers()

        val pocNameArgument = arguments?.getString("POC_NAME")
        // Only an absent key or absent arguments hides the name. An empty string is still shown.
        if (pocNameArgument == null) {
            ordersDetailsBinding.pocName.hide()
        } else {
            ordersDetailsBinding.pocName.text = pocNameArgument
            ordersDetailsBinding.pocName.show()
        }
    }

    private fun initViews() {
        // The revamp path needs both the flag enabled and the argument explicitly true. A missing
        // argument or missing arguments bundle compares as not true and falls to the else branch.
        if (ordersDetailsViewModel.cardsVisibilityFlag.isEnabled() &&
            arguments?.getBoolean("USING_REVAMP_NAVIGATION") == true
        ) {
            (activity as? PocOrderActivity)?.let { it.binding!!.customActionBarHeader.hide() }
            // With the revamp path, back pops the navigation stack of the hosting activity. The
            // safe cast makes the click do nothing in any other activity.
            ordersDetailsBinding.summaryBackArrow.setOnClickListener {
                (activity as? PocOrderActivity)?.navigateBackOrFinish()
            }
        } else {
            // Without the revamp path, the back arrow closes the whole activity.
            ordersDetailsBinding.summaryBackArrow.setOnClickListener { requireActivity().finish() }
        }

        ordersDetailsBinding.goUpButton.setOnClickListener {
            // FOCUS_UP jumps the scroll view straight to its top. The scroll listener then sees
            // scrollY 0 and hides this button.
            ordersDetailsBinding.mainNestedScroll.fullScroll(View.FOCUS_UP)
        }

        orderItemsAdapter = OrderItemsAdapter(requireContext())
        ordersDetailsBinding.itemsList.apply {
            // Items are laid out as a vertical list.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderItemsAdapter
        }
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // no update reaches a binding from a destroyed view.
        ordersDetailsViewModel.orderLiveData.observe(viewLifecycleOwner, DetailsObserver(0, this))

        // Only scrollY is used. For example, scrollY 120 is above 0, so the button shows;
        // returning to 0 hides it again.
        ordersDetailsBinding.mainNestedScroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > DEFAULT_VALUE) {
                ordersDetailsBinding.goUpButton.show()
            } else {
                ordersDetailsBinding.goUpButton.hide()
            }
        }
    }
}
