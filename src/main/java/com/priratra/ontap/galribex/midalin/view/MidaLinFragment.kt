/*
 * Shows KPI data for one account, which comes from a visit model or an account model in the
 * fragment arguments. onCreateView binds the layout by hand, setUpViews wires the adapter's
 * listeners and observers and starts a sync through the shared view model, and observers on the
 * view model's data drive what is displayed. Rewards card events log analytics and open a bottom
 * sheet, and task history header clicks log the counts and navigate. The binding is non-null only
 * between onCreateView and onDestroyView, so every method that uses binding!! must run inside that
 * window.
 */
package com.priratra.ontap.galribex.midalin.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.datasource.account.model.AccountModel
import com.facebook.shimmer.ShimmerFrameLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import callbacks3.Callback
import ui.binding.SyncBinding
import app.ui.binding.KpiScreenBinding
import emptystate.EmptyState
import extensions.hide
import extensions.show
import app.featureflags.FeatureFlags
import app.features3.FeatureKey
import app.featureflag.FeatureSwitch
import callbacks6.MidaLinScrollListener
import callbacks6.ResultCallback as RewardsCardListener
import app.state5.LoadState
import app.routeoverview.navigation.SheetNavigator
import navigator.PocKpiNavigator
import app.ui.callbacks2.MultiScreenObserver
import app.midalin.listeners.KpiComposables
import app.midalin.listeners.MidaLinCallbacks
import app.midalin.listeners.MidaLinCategoryAdapter
import app.midalin.listeners.MidaLinObserver
import app.midalin.listeners.MidaLinViewModel
import app.midalin.listeners.ScrollToTopClickListener
import app.midalin.listeners.StateObserver
import rewards.RewardsType
import app.perf.ViewTextUtils
import app.state.LoadingState
import app.dalnozo.DalnoZoViewModel
import sydevel.PendingTasksFeature
import app.usecase2.MidaLinDataSource
import app.visit2.VisitModel

class MidaLinFragment : Fragment() {
    val kpiRepository: DalnoZoViewModel by inject()
    private val midaLinNavigator: PocKpiNavigator by inject()
    /**
     * One adapter instance lives as long as the fragment, so it outlives each view and gets
     * attached again every time setUpViews runs.
     */
    @JvmField val adapter = MidaLinCategoryAdapter()
    val viewModel: MidaLinViewModel by sharedViewModel()
    @JvmField var timestamp: Long = 0
    /**
     * Set only after every required child view is found in onCreateView, and cleared in
     * onDestroyView.
     */
    @JvmField var binding: KpiScreenBinding? = null
    /**
     * Read from the arguments once and then cached by lazy; a parcelable that is not a VisitModel
     * gives null through the safe cast.
     */
    val visitModel: VisitModel? by lazy {
        arguments?.getParcelable<Parcelable>(
            VISIT_MODEL_BUNDLE
        ) as? VisitModel
    }
    private val accountModel: AccountModel? by lazy {
        arguments?.getParcelable<Parcelable>(
            ACCOUNT_MODEL_BUNDLE
        ) as? AccountModel
    }
    private val bottomSheetNavigator: SheetNavigator by inject()
    private val featureNotifier: PendingTasksFeature by inject()
    /**
     * Kept as the Lazy delegate itself, so the FeatureSwitch is resolved only when its value is
     * first read.
     */
    @JvmField val analyticsTracker: Lazy<FeatureSwitch> = inject()

    /**
     * Visit first, then account model, then empty string: a visit with accountId "A1" gives "A1",
     * no visit but an account model with "B2" gives "B2", and neither gives "".
     */
    fun resolveAccountId(): String {
        return visitModel?.accountId ?: accountModel?.accountId ?: ""
    }

    /**
     * Uses the account nested in the visit, not the visit's own accountId field; returns null when
     * neither argument is present.
     */
    fun resolveAccountModel(): AccountModel? {
        return visitModel?.account ?: accountModel
    }

    /**
     * Reads beesAccountId only from the visit's nested account, then falls back to the argument
     * account model, then to "".
     */
    fun resolveBeesAccountId(): String {
        return visitModel?.account?.beesAccountId ?: accountModel?.beesAccountId ?: ""
    }

    private val featureToggles: FeatureFlags by inject()

    /**
     * Logs the header's three task counts, then navigates with both the header's own account id
     * and the resolved one; challengeId is "" when there is no visit or it has no account.
     */
    private val taskHistoryHeaderListener = Callback { taskHistoryHeaderModel ->
        val openTasksCount = taskHistoryHeaderModel.openTasksCount
        val effectiveTasksCount = taskHistoryHeaderModel.effectiveTasksCount
        val nonEffectiveTasksCount = taskHistoryHeaderModel.nonEffectiveTasksCount
        val challengeId = visitModel?.account?.challengeId ?: ""
        viewModel.sendTaskHistoryClick(
            visitModel = visitModel,
            effectiveTasksCount = effectiveTasksCount,
            nonEffectiveTasksCount = nonEffectiveTasksCount,
            openTasksCount = openTasksCount
        )
        midaLinNavigator.navigateToTaskHistory(
            requireContext(),
            taskHistoryHeaderModel.accountId,
            getVisitId(),
            resolveAccountId(),
            challengeId
        )
        val featureNotifier = featureNotifier
        // The extra task history tracking is sent only while this feature reports enabled;
        // navigation happens either way.
        if (featureNotifier.isEnabled()) {
            featureNotifier.trackTaskHistoryClick()
        }
    }

    /**
     * Receives rewards card events from the adapter: a typed click, a dismiss, and scroll
     * progress.
     */
    private val rewardsListener = object : RewardsCardListener {
        override fun onEvent(rewardsType: RewardsType) {
            // Types without a branch log nothing but still open the sheet below.
            when (rewardsType) {
                RewardsType.REDEMPTIONS -> viewModel.logRedemptionsEvent(resolveAccountModel(), getVisitId())
                RewardsType.CHALLENGES -> viewModel.logChallengesEvent(resolveAccountModel(), getVisitId())
                RewardsType.REDEMPTIONS_SUGGESTIONS -> viewModel.logRedemptionsSuggestionsEvent(
                    resolveAccountModel(), getVisitId()
                )
                RewardsType.OPEN_CHALLENGES -> viewModel.logOpenChallengesEvent(resolveAccountModel(), getVisitId())
                else -> {
                }
            }
            // The sheet is shown on the activity's fragment manager and names its fragment by a
            // fully qualified class string, so that string must match the class name exactly.
            bottomSheetNavigator.showSheetWithDefaults(
                parentFragmentManager = requireActivity().supportFragmentManager,
                fragmentClassPath = "com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment",
                bundle = Bundle().apply {
                    // Null when there is no visit, so the sheet gets no visit type in that case.
                    putString(VISIT_TYPE_EXTRA, visitModel?.type?.name)
                    putString(ACCOUNT_ID_EXTRA, resolveAccountId())
                    putString(REWARDS_CARD_TYPE_EXTRA, rewardsType.name)
                    putString(BEES_ACCOUNT_ID_EXTRA, resolveBeesAccountId())
                }
            )
        }

        override fun onDismiss() {
            viewModel.logRewardsDismissEvent(resolveAccountModel(), getVisitId())
        }

        override fun onProgress(scrollY: Int) {
            // Passes the card's scroll offset to the same visibility check that the content scroll
            // uses.
            updateGoUpButton(scrollY)
        }
    }

    // Reports the volume KPI as fully viewed only once per view model
    private val scrollListener = object : MidaLinScrollListener {
        override fun onScrolledToEnd() {
            val kViewModel = viewModel
            val visitModel = visitModel
            // syncInProgress acts as the "already reported" flag: after the first report it is
            // true and later end-of-list events are ignored, and nothing is reported without a
            // visit.
            if (!kViewModel.syncInProgress && visitModel != null) {
                kViewModel.volumeKpiFullyViewedEvents.trackMidaLinVolumeViewed(visitModel)
                kViewModel.syncInProgress = true
            }
        }
    }

    /**
     * Listeners go onto the adapter before it is attached to the RecyclerView, and the kpiData
     * observer is registered before the sync is triggered.
     */
    private fun setUpViews() {
        ViewTextUtils.resolveScreenName(this, "")
        adapter.run {
            statsMapper = taskHistoryHeaderListener
            endListener = scrollListener
            clickListener = rewardsListener
        }
        binding!!.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }
        // Bound to viewLifecycleOwner, so the observer goes away with each view and is added again
        // for the next one.
        viewModel.kpiData.observe(
            viewLifecycleOwner, StateObserver(0, this)
        )
        binding!!.contentScrollView.setOnScrollChangeListener(
            MidaLinCallbacks(this)
        )
        binding!!.backButton.setOnClickListener(
            ScrollToTopClickListener(this)
        )

        // isFromLeadDetailsView is true exactly when no visit model was passed; the data tab
        // depends on the details tab visibility flag.
        viewModel.triggerMidaLinSync(
            accountId = resolveAccountId(),
            beesAccountId = resolveBeesAccountId(),
            isFromLeadDetailsView = visitModel == null,
            dataTab = if (featureToggles.isFeatureEnabled(FeatureKey.POC_DETAILS_TAB_VISIBILITY)) MidaLinDataSource.DataTab.DATA_FOR_REVAMP_PERFORMANCE_TAB else MidaLinDataSource.DataTab.DATA_FOR_PERFORMANCE_TAB
        )
    }

    /**
     * With paddingBottom 200 and not loading, scrollY 350 shows the button and scrollY 150 hides
     * it; while kpiData holds LoadingState the button is always hidden.
     */
    fun updateGoUpButton(scrollY: Int) {
        if (binding!!.contentLayout.paddingBottom < scrollY && viewModel.kpiData.value !is LoadingState) binding!!.backButton.show() else binding!!.backButton.hide()
    }

    /**
     * Stops and hides the loading shimmer before showing the given state, so the two are never
     * visible together.
     */
    fun showState(emptyState: EmptyState) {
        binding!!.shimmerView.hide()
        binding!!.shimmerView.stopShimmer()
        binding!!.stateLayout.setState(emptyState)
        binding!!.stateLayout.show()
    }

    fun handleBackButtonClicked() = requireActivity().onBackPressed()

    /**
     * Puts the header sync button into its loading state before asking for a reload.
     */
    fun loadData() {
        binding!!.includedHeader.btnSync.state = LoadState.LOADING
        // The tab choice must match the one in triggerMidaLinSync, so that reloads fetch the same
        // data set as the first sync.
        viewModel.reloadKpiData(
            accountId = resolveAccountId(),
            beesAccountId = resolveBeesAccountId(),
            fromVisitList = visitModel == null,
            aggregatorType = if (featureToggles.isFeatureEnabled(FeatureKey.POC_DETAILS_TAB_VISIBILITY)) MidaLinDataSource.DataTab.DATA_FOR_REVAMP_PERFORMANCE_TAB else MidaLinDataSource.DataTab.DATA_FOR_PERFORMANCE_TAB
        )
    }

    fun getVisitId(): String? {
        return visitModel?.visitId
    }

    /**
     * Looks up each required child in a fixed order and updates missingId before each lookup, so
     * the exception names the first view that was not found; for example, a missing recycler view
     * reports poc_kpi_profile_fragment_recycler_view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_poc_kpi, container, false)
        var missingId = R.id.go_up_button
        val goUpButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.go_up_button)
        if (goUpButton != null) {
            missingId = R.id.incDalnoZo
            val incDalnoZo = ViewBindings.findChildViewById<View>(view, R.id.incDalnoZo)
            if (incDalnoZo != null) {
                val syncBinding = SyncBinding.bind(incDalnoZo)
                missingId = R.id.my_progress_chart
                val myProgressChart = ViewBindings.findChildViewById<ComposeView>(view, R.id.my_progress_chart)
                if (myProgressChart != null) {
                    // The root must be a NestedScrollView or this cast throws; the same root is
                    // passed to two binding slots.
                    val rootView = view as NestedScrollView
                    missingId = R.id.poc_kpi_profile_fragment_recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(
                        view, R.id.poc_kpi_profile_fragment_recycler_view
                    )
                    if (recyclerView != null) {
                        missingId = R.id.poc_kpi_shimmer
                        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(
                            view, R.id.poc_kpi_shimmer
                        )
                        if (shimmer != null) {
                            missingId = R.id.poc_parent_constraint_layout
                            val parentLayout = ViewBindings.findChildViewById<ConstraintLayout>(
                                view, R.id.poc_parent_constraint_layout
                            )
                            if (parentLayout != null) {
                                missingId = R.id.poc_profile_state_layout_fragment
                                val stateLayout = ViewBindings.findChildViewById<StateLayout>(
                                    view, R.id.poc_profile_state_layout_fragment
                                )
                                if (stateLayout != null) {
                                    binding = KpiScreenBinding(
                                        rootView,
                                        goUpButton,
                                        syncBinding,
                                        myProgressChart,
                                        rootView,
                                        recyclerView,
                                        shimmer,
                                        parentLayout,
                                        stateLayout
                                    )
                                    // This check uses the view model's feature flags, not
                                    // featureToggles; when it is off, the compose view gets no
                                    // content.
                                    if (viewModel.featureFlags.isFeatureEnabled(FeatureKey.POC_PROFILE_MY_PROGRESS_VISIBILITY)) {
                                        binding!!.composeView.run {
                                            // Disposes the composition when the view lifecycle is
                                            // destroyed, not when the view is detached, so it
                                            // follows the fragment's view rather than window
                                            // changes.
                                            setViewCompositionStrategy(
                                                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                                                    viewLifecycleOwner
                                                )
                                            )
                                            setContent {
                                                KpiComposables.volumeCardEmpty()
                                            }
                                        }
                                    }
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; binding stays null in that
        // case.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter from the old RecyclerView before the binding reference
        // is dropped.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun setMenuVisibility(visibility: Boolean) {
        super.setMenuVisibility(visibility)
        // Sends analytics every time the fragment becomes menu-visible, so repeated showings each
        // log an event.
        if (visibility) viewModel.sendMidaLinAnalytics(resolveAccountModel())
    }

    override fun onResume() {
        super.onResume()
        // Both observers are added on every resume and removed on pause, so they receive updates
        // only while the fragment is resumed.
        viewModel.rewardsEvent.observe(viewLifecycleOwner, MidaLinObserver(0, this))
        viewModel.syncState.observe(viewLifecycleOwner, MultiScreenObserver(1, this))
        // Called on every resume, not only on the first creation.
        viewModel.lastSyncDays()
    }

    override fun onPause() {
        super.onPause()
        viewModel.rewardsEvent.removeObservers(viewLifecycleOwner)
        viewModel.syncState.removeObservers(viewLifecycleOwner)
    }

    companion object {
        const val VISIT_MODEL_BUNDLE = "VISIT_MODEL_BUNDLE"
        const val ACCOUNT_MODEL_BUNDLE = "ACCOUNT_MODEL_BUNDLE"
        const val INIT_MARKER = 0
        /**
         * Keys for the bundle that is passed to the rewards bottom sheet.
         */
        private const val VISIT_TYPE_EXTRA = "VISIT_TYPE_EXTRA"
        private const val ACCOUNT_ID_EXTRA = "ACCOUNT_ID_EXTRA"
        private const val BEES_ACCOUNT_ID_EXTRA = "BEES_ACCOUNT_ID_EXTRA"
        private const val REWARDS_CARD_TYPE_EXTRA = "REWARDS_CARD_TYPE_EXTRA"
    }
}
