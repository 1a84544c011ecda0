/*
 * Inflates the screen's layout, binds its required child views by hand, and throws with the
 * missing view's resource name if any is absent. Once the view exists, it attaches a header
 * adapter and a list adapter to one RecyclerView and observes two view-model streams tied to the
 * view lifecycle. It also registers back, scroll, close and go-up handlers. The binding lives only
 * from onCreateView to onDestroyView, and every setup step dereferences it with !!, so they must
 * run inside that window. Tapping a list item records a visit and an analytics event.
 */
package com.priratra.ontap.orders.summary.view.fragment

import androidx.viewbinding.ViewBindings
import app.animation.ViewAnimations.setDebouncedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.perf.resolveScreenName
import com.priratra.beesforce.R
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import syncheader.SyncDateHeaderAdapter
import orders.summary.adapter.PocAdapter
import app.ui.callbacks.BackPressedCallback
import app.ui.callbacks.CloseClickListener
import app.ui.callbacks.GoUpClickListener
import app.ui.callbacks.GoUpScrollListener
import app.ui.callbacks.ListStateObserver
import app.ui.callbacks.ViewStateObserver
import orders.summary.viewmodel.SyncSummaryViewModel
import app.orders2.AccountLastOrderDateModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.PriroRexTracker
import sj.PocsWithoutOrdersTodayBinding

class PocsWithoutOrdersTodayFragment : Fragment() {

    /**
     * Created lazily through Koin on first access, which happens in bindViewModel or on an item
     * click.
     */
    private val viewModel: SyncSummaryViewModel by viewModel()
    private val priroRexTracker by inject<PriroRexTracker>()
    /**
     * Non-null only after onCreateView succeeds and until onDestroyView; any access outside that
     * window throws.
     */
    @JvmField var binding: PocsWithoutOrdersTodayBinding? = null
    /**
     * The three lateinit properties are assigned in initRecyclerAdapters; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var headerSyncDateAdapter: SyncDateHeaderAdapter
    lateinit var pocsWithoutOrdersAdapter: PocAdapter
    lateinit var linearLayoutManager: VisibleItemImprovedLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With a null parent, the root's layout_* attributes are not applied against the
        // container.
        val view = inflater.inflate(R.layout.fragment_pocs_without_orders_today, null, false)
        // Binds the required child views; yields the id of the first one that is missing
        val missingId = run {
            // Each return@run makes that id the value of missingId and skips creating the binding.
            val appBar = ViewBindings.findChildViewById(view, R.id.appBar) as AppBarLayout?
                ?: return@run R.id.appBar
            // This view and the collapsing toolbar are only checked for presence, not kept in the
            // binding.
            ViewBindings.findChildViewById(view, R.id.clients_without_orders_txt) as AppCompatTextView?
                ?: return@run R.id.clients_without_orders_txt
            ViewBindings.findChildViewById(view, R.id.collapsingToolbar) as CollapsingToolbarLayout?
                ?: return@run R.id.collapsingToolbar
            val goUpButton = ViewBindings.findChildViewById(view, R.id.go_up_button) as ImageButton?
                ?: return@run R.id.go_up_button
            val imageButtonClose = ViewBindings.findChildViewById(view, R.id.imageButton_close) as ImageButton?
                ?: return@run R.id.imageButton_close
            // A root that is not a CoordinatorLayout fails here with ClassCastException, not with
            // the message below.
            val root = view as CoordinatorLayout
            val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                ?: return@run R.id.recyclerView

            binding = PocsWithoutOrdersTodayBinding(root, appBar, goUpButton, imageButtonClose, recyclerView)
            (requireActivity() as BaseRefreshTokenActivity).refreshProgressBar()
            // Because run is inline, this returns from onCreateView itself, so the throw below is
            // reached only when a view is missing.
            return binding!!.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")

        binding!!.imageButtonClose.setDebouncedClickListener(CloseClickListener(this))

        // Adapters and layout manager are assigned before the observers, which receive this
        // fragment, are registered.
        initRecyclerAdapters()
        bindViewModel()
        setBackButtonView()
        setGoUpScrollView()
        setGoUpClickView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later binding!! access throws.
        binding = null
    }

    private fun initRecyclerAdapters() {
        headerSyncDateAdapter = SyncDateHeaderAdapter()
        // The listener property is declared further down, but property initializers run at
        // construction, so it is already set here.
        pocsWithoutOrdersAdapter = PocAdapter(pocDetailsClickListener)
        // Fails fast when the fragment is no longer attached
        requireContext()
        linearLayoutManager = VisibleItemImprovedLayoutManager()

        binding!!.recyclerView.apply {
            layoutManager = linearLayoutManager
            // Header items come first, followed by the list items, in a single scrolling list.
            adapter = ConcatAdapter(headerSyncDateAdapter, pocsWithoutOrdersAdapter)
        }
    }

    private fun bindViewModel() = with(viewModel) {
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed, matching
        // the binding's lifetime.
        lastSyncDateTime.observe(
            viewLifecycleOwner,
            ViewStateObserver(0, this@PocsWithoutOrdersTodayFragment)
        )

        accountsWithoutOrdersToday.observe(
            viewLifecycleOwner,
            ListStateObserver(this@PocsWithoutOrdersTodayFragment, 0)
        )
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed together with the view.
     */
    private fun setBackButtonView() = requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner, BackPressedCallback(this)
    )

    private fun setGoUpScrollView() = binding!!.recyclerView
        .setOnScrollChangeListener(GoUpScrollListener(this))

    private fun setGoUpClickView() = binding!!.goUpButton
        .setOnClickListener(GoUpClickListener(this))

    /**
     * Calls requireContext, which throws if a click arrives after the fragment is detached.
     */
    private val pocDetailsClickListener: (AccountLastOrderDateModel) -> Unit = { accountAndLastOrderDateModel: AccountLastOrderDateModel ->
        priroRexTracker.trackVisit(requireContext(), accountAndLastOrderDateModel.visitId)
        viewModel.ordersSummaryAnalyticsEvents.trackGalriBexViewed()
    }
}
