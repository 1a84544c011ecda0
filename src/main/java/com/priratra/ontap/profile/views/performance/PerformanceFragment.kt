/*
 * Shows a performance screen whose tabs are filled from the view model's pillars and whose list is
 * filled from its categories. onCreateView checks for every required view and builds the binding,
 * and onViewCreated works out which pillar to select, then wires the listeners, the observers and
 * the adapters. onResume reloads the pillars each time the screen returns, and the pillars
 * observer rebuilds the tabs and selects the requested one. Visible KPI ranges are remembered per
 * category id, so only changes are passed to the view model. Any method that reads binding needs
 * the view to exist, because binding is null before onCreateView and after onDestroyView.
 */
package com.priratra.ontap.profile.views.performance

import app.perf.resolveScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.kpi3.CategoryAdapter
import app.kpi3.CategoryUpdateAction
import app.kpi3.CategoryViewHolder
import app.kpi3.CoinsTabsAdapter
import com.priratra.beesforce.R
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.common.views.sync.DalnoZo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.dalnozo.DalnoZoViewModel
import databinding.PerformanceBinding
import events.EventObserver
import app.features3.ProfileFeature
import kotlinx.coroutines.launch
import app.charts.KpiCategory
import org.koin.android.ext.android.inject
import app.performance.PerformanceViewModel
import app.performance.CategorySelectionHandler
import app.performance.CrashStateHandler
import app.performance.QuantityChangedHandler
import app.performance.ReloadCategoriesAction
import app.performance.ScrollStateListener
import app.performance.SyncResultHandler
import app.state.SuccessState

/**
 * The view model and the sync view model are resolved lazily through Koin, on first access.
 */
class PerformanceFragment : Fragment() {

    val viewModel: PerformanceViewModel by inject()
    val sessionRepository: DalnoZoViewModel by inject()

    /**
     * Stays null until onViewCreated creates it, so the pillars observer dereferences it with !!.
     */
    @JvmField internal var pillarTabs: CoinsTabsAdapter? = null
    /**
     * Assigned in onViewCreated; the idle scroll listener throws if it fires before that
     * assignment.
     */
    internal lateinit var categoryAdapter: CategoryAdapter
    lateinit var categoryRecyclerLayoutManager: VisibleItemImprovedLayoutManager

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! here throws once the view
     * is gone.
     */
    @JvmField var binding: PerformanceBinding? = null

    /**
     * Resolved in onViewCreated from saved state, then the fragment arguments, then the activity's
     * deep link; it stays null if none of them has a value.
     */
    @JvmField var pillarId: String? = null

    var lastCategoryPosition = RecyclerView.NO_POSITION
    var lastKpiPosition = RecyclerView.NO_POSITION

    // First and last visible KPI positions per category id
    private val firstVisibleByPillar = mutableMapOf<String, Int>()
    private val lastVisibleByPillar = mutableMapOf<String, Int>()
    /**
     * Written to the saved state under "PILLAR", which onViewCreated reads back into pillarId
     * after recreation.
     */
    var savedPillar: String = ""
    var lastSyncTime: Long = 0L
    /**
     * Holds -1 when no pillar id matches pillarId; getTabAt(-1) returns null, so no tab is
     * selected.
     */
    @JvmField var selectedIndex = -1
    var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_performance, container, false)

        // Throws with the resource name of the view that is missing, so a layout mismatch fails at
        // once rather than later.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The header, its parent and the title are only checked for presence and are not kept in
        // the binding.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_header)
            ?: missingView(R.id.app_bar_header)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.app_bar_layout_parent)
            ?: missingView(R.id.app_bar_layout_parent)
        val backTopButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.back_top_btn)
            ?: missingView(R.id.back_top_btn)
        val dalnoZo = ViewBindings.findChildViewById<DalnoZo>(view, R.id.bdr_performance_cs)
            ?: missingView(R.id.bdr_performance_cs)
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.imageButton_back)
            ?: missingView(R.id.imageButton_back)
        val nestedScrollViewRecyclerParent =
            ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view_recycler_parent)
                ?: missingView(R.id.nested_scroll_view_recycler_parent)
        val recyclerPerformance = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_performance)
            ?: missingView(R.id.recycler_performance)
        val stateItems = ViewBindings.findChildViewById<StateLayout>(view, R.id.state_items)
            ?: missingView(R.id.state_items)
        val tabPillars = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_pillars)
            ?: missingView(R.id.tab_pillars)
        ViewBindings.findChildViewById<TextView>(view, R.id.text_my_performance)
            ?: missingView(R.id.text_my_performance)

        // The binding constructor takes its views by position, so this argument order must match
        // its parameters.
        binding = PerformanceBinding(
            view as ConstraintLayout,
            backTopButton,
            dalnoZo,
            backButton,
            nestedScrollViewRecyclerParent,
            recyclerPerformance,
            stateItems,
            tabPillars
        )
        (requireActivity() as BaseRefreshTokenActivity).apply {
            refreshProgressBar()
        }
        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view model's scope, so the load is not cancelled when this view is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.loadPillarsUseCase.invoke()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PILLAR", savedPillar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")

        // When saved state exists but holds no pillar, getString returns "", which counts as empty
        // and falls through to the next source; with no saved state the value is null.
        pillarId = savedInstanceState?.getString("PILLAR", "")
        if (pillarId.isNullOrEmpty()) {
            // The argument wins over the deep link; the deep link's query parameter is read only
            // when no argument was passed.
            val pillarIdStringRequest = arguments?.getString("PILLAR_ID")
            if (pillarIdStringRequest != null) {
                pillarId = pillarIdStringRequest
            } else {
                val pillarIdDeepLink = activity?.intent?.data?.getQueryParameter("PILLAR_ID")
                if (pillarIdDeepLink != null) {
                    pillarId = pillarIdDeepLink
                }
            }
        }

        with(binding!!) {
            backButton.setOnClickListener {
                requireActivity().onBackPressed()
            }

            backTopButton.setOnClickListener {
                // Jumps straight to the first row, without an animated scroll.
                recyclerPerformance.layoutManager?.scrollToPosition(0)
            }

            recyclerPerformance.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops, the pool of recycled views is emptied and every row is
                    // rebound from scratch.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.recycledViewPool.clear()
                        categoryAdapter.notifyDataSetChanged()
                    }
                }
            })

            // Syncs the user KPIs; SyncResultHandler puts the button back, shows the result and
            // reloads the selected pillar.
            dalnoZo.setSyncCallback {
                ReloadCategoriesAction(this@PerformanceFragment)()
            }

            // The pillars fill the tabs, and the pillar asked for is selected.
            viewModel.pillars.observe(viewLifecycleOwner) { response ->
                pillarTabs!!.items = response
                tabPillars.removeAllTabs()
                // The second argument selects only the first tab added, so some tab is selected
                // even when pillarId matches nothing.
                response.forEach { tabPillars.addTab(tabPillars.newTab().setText(it.name), tabPillars.tabCount == 0) }
                // For example, with pillars a, b, c and pillarId "b", the index is 1 and the
                // second tab is selected, which replaces the default on the first.
                selectedIndex = response.indexOfFirst { it.id == pillarId }
                tabPillars.getTabAt(selectedIndex)?.select()
            }

            // Each categories update moves the state layout to success and passes the list to the
            // adapter.
            viewModel.categories.observe(viewLifecycleOwner) { categories ->
                stateItems.state(SuccessState(categories))
                categoryAdapter.update(CategoryUpdateAction(categoryAdapter, categories))
            }

            viewModel.syncResult.observe(viewLifecycleOwner, EventObserver(SyncResultHandler(this@PerformanceFragment)))

            // kpiSelection carries the days since the last sync.
            viewModel.kpiSelection.observe(viewLifecycleOwner, EventObserver(QuantityChangedHandler(this@PerformanceFragment)))

            with(tabPillars) {
                // Assigned after the observers above are registered; LiveData delivers only once
                // viewLifecycleOwner is started, which happens after onViewCreated returns, so it
                // is set by then.
                pillarTabs = CoinsTabsAdapter(this)
                // A selected tab hands on the id of the pillar named by its text.
                pillarTabs!!.onTabSelected = CategorySelectionHandler(this@PerformanceFragment)
            }

            // Pillar Categories
            // Fails fast when the fragment is no longer attached
            requireContext()
            categoryRecyclerLayoutManager = VisibleItemImprovedLayoutManager()

            categoryAdapter = CategoryAdapter(CrashStateHandler(this@PerformanceFragment))

            with(recyclerPerformance) {
                layoutManager = categoryRecyclerLayoutManager
                // The flag is set before the adapter is attached, so the first bind already sees
                // it.
                categoryAdapter.showDaily = viewModel.featureFlags.isFeatureEnabled(ProfileFeature.PROFILE_SHOW_AVERAGE_NEEDED)
                adapter = categoryAdapter
            }

            // Hides the back-to-top button whenever the list can no longer scroll upward, meaning
            // it is at its top.
            binding!!.recyclerPerformance.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        hideBackTopButton()
                    }
                }
            })
            // Fades the back-to-top button in again once the list leaves its top.
            recyclerPerformance.addOnScrollListener(ScrollStateListener(this@PerformanceFragment))
        }

        // Runs on the view model's IO dispatcher, off the main thread.
        viewModel.viewModelScope.launch(viewModel.dispatcherIo) {
            viewModel.updateDaysSinceLastSync()
        }
    }

    /**
     * Looks only at the category row currently last on screen, and returns if that row has no
     * bound CategoryViewHolder.
     */
    fun trackLastVisibleCategory(category: KpiCategory?) {
        if (category != null) {
            val recyclerPerformance = binding!!.recyclerPerformance
            val holder = recyclerPerformance.findViewHolderForAdapterPosition(categoryRecyclerLayoutManager.findLastVisibleItemPosition()) as? CategoryViewHolder
                ?: return
            // Posting defers the check until the inner KPI list has been laid out, so its visible
            // positions are current.
            holder.itemView?.post {
                trackVisibleKpis(holder.binding.kpiRecycler, category)
            }
        }
    }

    /**
     * The button fades to transparent over 250 ms and stops taking clicks, but it stays in the
     * layout.
     */
    fun hideBackTopButton() {
        binding!!.backTopButton.animate().alpha(0f).setDuration(250L).start()
        binding!!.backTopButton.isClickable = false
    }

    /**
     * Loads the categories of the given pillar in the view model's scope; the categories observer
     * shows the result.
     */
    fun loadPillarData(pillar: String) {
        viewModel.viewModelScope.launch {
            viewModel.loadCategoriesUseCase.invoke(pillar)
        }
    }

    /**
     * The layout manager cast throws if the inner list uses anything other than a
     * LinearLayoutManager.
     */
    fun trackVisibleKpis(recyclerView: RecyclerView, category: KpiCategory) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

        // Only track when the visible range of this category has changed
        val rangeChanged = if (first == 0) {
            // A category seen for the first time has no stored value, and null is not equal to 0,
            // so its first pass always counts as changed.
            firstVisibleByPillar[category.id] != 0
        } else {
            lastVisibleByPillar[category.id] != last
        }
        if (!rangeChanged) return

        val kpis = category.kpis
        // Skips positions outside the category's kpis, so the indexing below cannot go out of
        // range.
        if (first > kpis.lastIndex || last > kpis.lastIndex) return

        // For example, with five KPIs and a visible range of 0 to 2, the ids match and each item
        // copyRange returns is tracked by its index, unless that index equals the stored last
        // position. With a range of 1 to 3 and distinct ids, only position 3 is tracked.
        val startsAtFirstKpi = kpis[0].kpiId == kpis[first].kpiId || last == RecyclerView.NO_POSITION
        if (startsAtFirstKpi) {
            viewModel.getCurrentVisibleKpiItemsUseCase.copyRange(kpis, first, last).forEachIndexed { index, _ ->
                if (lastVisibleByPillar[category.id] != index) {
                    viewModel.trackKpiVisible(index, kpis.size, category)
                }
            }
        } else if (last > -1) {
            viewModel.trackKpiVisible(last, kpis.size, category)
        }
        // Stored after tracking, so the next call compares against this range.
        firstVisibleByPillar[category.id] = first
        lastVisibleByPillar[category.id] = last
    }

    companion object {
        /** The constant the screen's Java observers and listeners read. */
        const val INITIAL_STATE = 0
    }
}
