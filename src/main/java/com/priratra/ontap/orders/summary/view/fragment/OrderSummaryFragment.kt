/*
 * Shows the order summary screen: a collapsing app bar above tabs backed by a ViewPager2, an
 * accounts-without-orders card, a search button and a floating action button. onCreateView looks
 * up each required view by ID, throws a NullPointerException naming any ID it cannot find, and
 * builds the nullable binding. The later callbacks dereference that binding with !!, so they must
 * run only between onCreateView and onDestroyView. onViewCreated wires the tabs, click handlers
 * and LiveData observers to the view model and starts loading accounts. onResume picks the app
 * bar's expanded state from the last sync result and then clears that result.
 */
package com.priratra.ontap.orders.summary.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.uitoolkit.button.BFFloatingActionButton
import orders.summary.adapter.OrderSummaryTabAdapter
import app.ui.callbacks.FragmentDataObserver
import app.ui.callbacks.MultiActionClickListener
import app.ui.callbacks.OrderSummaryContextAction
import app.ui.callbacks.OrderSummaryOffsetListener
import app.ui.callbacks.OrderSummaryTabConfigurator
import app.ui.callbacks.PocsNavigationObserver
import app.ui.callbacks.SyncErrorSnackbarObserver
import databinding.CardAccountWithoutOrdersBinding
import databinding.FragmentOrderSummaryBinding
import app.animation.ViewAnimations.setDebouncedClickListener
import orders.navigation.OrderNavigator
import app.quaterix.ui.FragmentObserver
import app.tabs.ViewPagerTabListener
import app.perf.ViewTextUtils
import orders.summary.viewmodel.OrderSummaryViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderSummaryFragment : Fragment() {
    @JvmField var binding: FragmentOrderSummaryBinding? = null
    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same state, including lastSyncResult.
     */
    val viewModel: OrderSummaryViewModel by sharedViewModel()
    val navigator: OrderNavigator by inject()
    /**
     * It is created once per fragment instance and reused when the view is recreated. It is added
     * to the app bar in onViewCreated and removed in onDestroyView, so each view holds it only
     * once.
     */
    private val pageChangeListener = OrderSummaryOffsetListener(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_summary, container, false)
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appBar))
        val cardView = ViewBindings.findChildViewById<View>(view, R.id.card_account_without_orders)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_account_without_orders))

        // Views inside the "account without orders" card are resolved against the card itself
        val countTextView = ViewBindings.findChildViewById<TextView>(cardView, R.id.count_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.count_text_view))
        // The guideline, collapsing toolbar and header title are only checked for presence and are
        // not stored in any binding.
        ViewBindings.findChildViewById<Guideline>(cardView, R.id.guideline_horizontal)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.guideline_horizontal))
        val arrowAmountIndicator = ViewBindings.findChildViewById<ImageView>(cardView, R.id.ic_arrow_amount_indicator)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.ic_arrow_amount_indicator))
        val arrowSeeDetails = ViewBindings.findChildViewById<ImageView>(cardView, R.id.ic_arrow_see_details)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.ic_arrow_see_details))
        val messageAmountWithoutOrder = ViewBindings.findChildViewById<TextView>(cardView, R.id.text_message_amount_without_order)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.text_message_amount_without_order))
        val cardAccountWithoutOrders = CardAccountWithoutOrdersBinding(
            cardView as ConstraintLayout,
            countTextView,
            arrowAmountIndicator,
            arrowSeeDetails,
            messageAmountWithoutOrder
        )

        ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingToolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.collapsingToolbar))
        // This cast requires the layout root to be a CoordinatorLayout; any other root type throws
        // ClassCastException.
        val root = view as CoordinatorLayout
        val fabGalvaNix = ViewBindings.findChildViewById<BFFloatingActionButton>(view, R.id.fabGalvaNix)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fabGalvaNix))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.header_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header_title))
        val orderSummaryExpanded = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.order_summary_expanded)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.order_summary_expanded))
        val searchButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.search_button_orders)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.search_button_orders))
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabs))
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager))

        binding = FragmentOrderSummaryBinding(
            root,
            appBar,
            cardAccountWithoutOrders,
            fabGalvaNix,
            orderSummaryExpanded,
            searchButton,
            tabs,
            viewPager
        )
        // The host must extend BaseRefreshTokenActivity, or this cast throws before the view is
        // returned.
        val baseRefreshActivity = requireActivity() as BaseRefreshTokenActivity
        baseRefreshActivity.refreshProgressBar()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener must be removed before the binding is cleared, because once the binding is
        // null nothing here still refers to the app bar to remove it from.
        val ui = binding!!
        ui.appBar.removeOnOffsetChangedListener(pageChangeListener)
        binding = null
    }
    override fun onResume() {
        super.onResume()
        val ui = binding!!
        // Only an explicit true collapses the bar. For example, true gives setExpanded(false),
        // while false or null gives setExpanded(true).
        val shouldCollapse = viewModel.lastSyncResult == true
        ui.appBar.setExpanded(!shouldCollapse)
        // Clearing the result makes it one-shot, so a later resume with no new sync result expands
        // the bar again.
        viewModel.lastSyncResult = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewTextUtils.resolveScreenName(this, "")
        val ui = binding!!


        // ---------------- ViewPager / Tabs ----------------
        ui.viewPager.adapter = OrderSummaryTabAdapter(childFragmentManager, requireContext(), viewLifecycleOwner.lifecycle)
        // attach() needs the adapter set just above, so these two steps must stay in this order.
        // Passing false turns off autoRefresh, so tabs are not rebuilt when the adapter's data
        // changes, and OrderSummaryTabConfigurator configures each tab as the mediator creates it.
        TabLayoutMediator(ui.tabs, ui.viewPager, false, OrderSummaryTabConfigurator(ui)).attach()
        ui.tabs.addOnTabSelectedListener(ViewPagerTabListener(ui.viewPager))
        // With swiping disabled, pages change only from code, such as the tab listener added
        // above.
        ui.viewPager.isUserInputEnabled = false
        ui.appBar.addOnOffsetChangedListener(pageChangeListener)


        // ---------------- Click / Actions ----------------
        ui.searchButtonOrders.setOnClickListener(MultiActionClickListener(0, this))

        ui.fabGalvaNix.setDebouncedClickListener(OrderSummaryContextAction(this))
        // ---------------- Observers ----------------
        viewModel.loading.observe(viewLifecycleOwner, FragmentDataObserver(this, 0))
        // Like the loading observer above, these observers use viewLifecycleOwner, so they stop
        // when the view is destroyed and do not pile up when the view is recreated.
        viewModel.accountsWithoutOrders.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.accountsWithoutOrderLabel.observe(viewLifecycleOwner, PocsNavigationObserver(this))
        viewModel.syncResults.observe(viewLifecycleOwner, SyncErrorSnackbarObserver(this))

        // ---------------- Initial State ----------------
        val shouldShowFab = viewModel.galvaNixEntryPoint.isEnabled()
        // GONE rather than INVISIBLE means the button takes no layout space. The flag is read once
        // per view creation, so a later change shows only after the view is recreated.
        ui.fabGalvaNix.visibility = if (shouldShowFab) View.VISIBLE else View.GONE

        // viewModelScope belongs to the view model, not the view, so loadAccounts keeps running if
        // the view is destroyed and stops only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.loadAccounts()
        }
    }

    companion object {
        const val visible = 0
    }
}
