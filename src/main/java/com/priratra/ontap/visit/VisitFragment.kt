/*
 * Runs the visit screen: a map, a draggable bottom sheet listing visits, a profile extended FAB
 * and footer buttons. onCreateView builds FooterBinding by hand, reads any saved sheet state and
 * measures the FAB. onViewCreated attaches the BottomSheetBehavior, sets its peek height, wires
 * listeners and observers, and posts the saved state back onto the sheet. Afterwards, sheet state
 * values and slide offsets reach onSheetStateChanged and onSheetSlide, which switch buttons,
 * location updates, the background transition, the scrim and the FAB size. State is shared through
 * the nullable binding, the sheet behavior, the FAB dimensions and an activity-scoped
 * VisitViewModel.
 */
package com.priratra.ontap.visit

import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import app.animation.ViewAnimations.setDebouncedClickListener
import app.analytics4.AnalyticsFactory
import app.analytics4.ServiceFactoryImpl
import app.prirorex.ui.DispatchingObserver
import app.prirorex.ui.SearchClearClickListener
import app.prirorex.ui.VisitActionClickListener
import app.prirorex.ui.VisitStatusClickListener
import koinscope.KoinFragmentExt
import resolver.KoinViewModelResolver
import app.features3.ConfigGateFlag
import app.featureflags.FeatureFlags
import app.perf.resolveScreenName
import app.fragments2.FragmentLauncher
import app.fragmentcallbacks.FragmentObserver as LocationUpdatesCallback
import app.navigation.Router
import app.results.VisitResultCallback
import app.ui.binding2.BottomSheetBinding
import app.ui.binding2.FooterBinding
import app.ui.callbacks2.FragmentObserver
import app.ui.callbacks2.CategoryErrorFeedSheetOrReviewObserver
import app.ui.callbacks2.MultiFragmentObserver
import app.visit3.VisitFilter
import app.visitlist.callbacks.VisitCardActions
import com.priratra.beesforce.R
import com.priratra.ontap.common.location.LocationFragment
import com.priratra.ontap.common.views.extendedFloatingActionButton.CustomExtendedFloatingActionButton
import com.priratra.ontap.uitoolkit.button.BFIconButton
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pushnotification.PushNotificationEventsHolder
import app.visit5.BdrProfileOpenAction
import app.visit5.BottomSheetLayoutListener
import app.visit5.VisitBackPressedCallback
import app.visit5.VisitBottomSheetCallback
import app.visit5.VisitClickListener
import app.visit5.VisitStateRunnable
import app.visit5.VisitViewModel

class VisitFragment : LocationFragment() {

    private val scope = KoinFragmentExt.getScope(this)
    /**
     * Stored in the activity's ViewModelStore, so every fragment of the same activity gets one
     * instance and it outlives this fragment's view; creation goes through Koin with the scope
     * captured above.
     */
    @get:JvmName("getViewModel3") val viewModel: VisitViewModel by createViewModelLazy(
        VisitViewModel::class,
        { requireActivity().viewModelStore },
        { KoinViewModelResolver.resolve(requireActivity(), VisitViewModel::class, null, null, scope) }
    )
    /**
     * Non-null only from onCreateView until onDestroyView, so any caller of the methods that use
     * binding!! must run while the view exists; onSheetStateChanged and onSheetSlide check for
     * null first.
     */
    @JvmField var binding: FooterBinding? = null
    @JvmField internal var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Assigned in onViewCreated and not cleared in onDestroyView, so when the view is rebuilt
     * onCreateView can still read the previous sheet's state from it.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Added to the behavior in onViewCreated and removed in onDestroyView.
     */
    private lateinit var bottomSheetCallback: VisitBottomSheetCallback

    /**
     * FAB measured height; also the narrowest width the FAB is given in onSheetSlide.
     */
    private var fabHeight = 0
    /**
     * Measured width minus height, the part that shrinks while sliding: a 200 by 56 FAB gives 144.
     */
    private var fabMaxWidth = 0

    /**
     * Sheet state to re-apply once the view exists, taken from the saved Bundle or from the
     * earlier behavior.
     */
    private var savedSheetState: Int? = null
    /**
     * True only after the expand transition has started, so the reverse transition never runs
     * without a matching forward one.
     */
    private var isTransitioning: Boolean = false

    /**
     * Each dependency is resolved from the Koin scope on first access only, under a lock.
     */
    @JvmField internal val navigatorLazy: Lazy<Router> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinFragmentExt.getScope(this).get(Router::class, null, null) }
    @JvmField internal val rnServiceLazy: Lazy<FragmentLauncher> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinFragmentExt.getScope(this).get(FragmentLauncher::class, null, null) }
    val featureToggleLazy: Lazy<FeatureFlags> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinFragmentExt.getScope(this).get(FeatureFlags::class, null, null) }
    private val sheetOffsetHandlerLazy: Lazy<VisitCardActions> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinFragmentExt.getScope(this).get(VisitCardActions::class, null, null) }

    /**
     * One instance is added to and removed from locationEvent, so removeObserver matches the
     * observer that was added while the sheet was hidden.
     */
    private val visibilityObserver = DispatchingObserver(3, this)

    companion object {
        private const val KEY_BOTTOM_SHEET_STATE = "KEY_BOTTOM_SHEET_STATE"

        // Shared by every instance; true between onStart and onStop.
        @JvmField var isStarted: Boolean = false

        // A measure spec of 0 is UNSPECIFIED, so the FAB reports its natural wrap-content size;
        // needs a non-null binding.
        private fun measureFab(fragment: VisitFragment) {
            fragment.binding!!.profileExtendedFab.measure(0, 0)
            fragment.fabHeight = fragment.binding!!.profileExtendedFab.measuredHeight
            fragment.fabMaxWidth = fragment.binding!!.profileExtendedFab.measuredWidth - fragment.fabHeight
        }
    }

    // Looks up a child view by id and fails like a generated view binding when it is absent
    private fun <T : View> findRequiredView(parent: View, id: Int): T =
        parent.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Inflates the layout and builds FooterBinding from views looked up by id, failing with
     * NullPointerException if any are missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_visit, container, false)
        // The result is discarded; the lookup only checks that the view exists.
        findRequiredView<FragmentContainerView>(view, R.id.check_in_button_fragment)
        findRequiredView<ConstraintLayout>(view, R.id.constraintLayout_buttons)
        // The root must be a CoordinatorLayout, otherwise the cast throws.
        val coordinatorLayout = view as CoordinatorLayout
        val finishRouteBtn = findRequiredView<Button>(view, R.id.finish_route_btn)
        val guideline = findRequiredView<Guideline>(view, R.id.guideline_bottom_sheet)
        findRequiredView<FragmentContainerView>(view, R.id.map_fragment)
        val moreOptionsButton = findRequiredView<BFIconButton>(view, R.id.more_options_icon_button)
        val fab = findRequiredView<CustomExtendedFloatingActionButton>(view, R.id.profile_extended_fab)
        val seeMapBtn = findRequiredView<Button>(view, R.id.see_map_btn)
        val seePocListBtn = findRequiredView<Button>(view, R.id.see_poc_list_btn)
        val visitsBottomSheetContainer = findRequiredView<View>(view, R.id.visits_bottom_sheet_container)

        // These three are looked up inside the sheet container, not the whole layout.
        val visitsListContainer = findRequiredView<FragmentContainerView>(visitsBottomSheetContainer, R.id.visit_list_container)
        val visitsListShimmerContainer = findRequiredView<ShimmerFrameLayout>(visitsBottomSheetContainer, R.id.visit_list_shimmer_container)
        val visitsOptionsContainer = findRequiredView<FragmentContainerView>(visitsBottomSheetContainer, R.id.visits_toolbar_container)
        val visitsBottomSheetBinding = BottomSheetBinding(
            visitsBottomSheetContainer as ConstraintLayout,
            visitsListContainer,
            visitsListShimmerContainer,
            visitsOptionsContainer
        )
        binding = FooterBinding(
            coordinatorLayout,
            finishRouteBtn,
            guideline,
            moreOptionsButton,
            fab,
            seeMapBtn,
            seePocListBtn,
            visitsBottomSheetBinding
        )

        // A saved Bundle value takes priority; otherwise the state of an existing behavior is
        // used, which is null on first creation.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_BOTTOM_SHEET_STATE)) {
            savedSheetState = savedInstanceState.getInt(KEY_BOTTOM_SHEET_STATE)
        } else {
            savedSheetState = bottomSheetBehavior?.state
        }
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VisitResultCallback(this, 1))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, VisitBackPressedCallback(this))
        
        // Measure FAB
        if (ViewCompat.isLaidOut(binding!!.profileExtendedFab) && !binding!!.profileExtendedFab.isLayoutRequested) {
            // Measure right away only if a layout pass has already finished; a freshly inflated
            // view usually takes the listener path instead.
            measureFab(this)
        } else {
            binding!!.profileExtendedFab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removes itself first so the FAB is measured once, on the first layout.
                    v.removeOnLayoutChangeListener(this)
                    measureFab(this@VisitFragment)
                }
            })
        }

        // Set initial state in ViewModel
        if (featureToggleLazy.value.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            // postValue is delivered later on the main thread, while the filter below is set
            // immediately.
            viewModel.searchTerm.postValue("")
            if (viewModel.isRedFlagsFilterEnabled()) {
                viewModel.visitFilter.value = (VisitFilter.ALL_VISITS)
            }
        }

        return binding!!.root
    }

    /**
     * Detaches the callback so the retained behavior stops calling into this fragment, then drops
     * the binding so the guarded methods return early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.pendingStateCallback = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before a behavior exists; onCreateView reads this key back.
        bottomSheetBehavior?.let {
            outState.putInt(KEY_BOTTOM_SHEET_STATE, it.state)
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /**
     * Sets up the sheet, its listeners and observers, and restores the sheet state once the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName(this, "")
        
        // Initialize bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding!!.bottomBinding.root).apply {
            // SAVE_ALL makes the behavior also save its peek height, fit-to-contents, hideable and
            // skip-collapsed settings.
            saveFlags = BottomSheetBehavior.SAVE_ALL
        }

        val currentBinding = binding!!
        if (ViewCompat.isLaidOut(currentBinding.root) && !currentBinding.root.isLayoutRequested) {
            // Ratio is the share of the root below the guideline: root 2000 with guideline at 1200
            // gives 0.4 and a peek of 800, so the collapsed sheet reaches the guideline.
            val ratio = (1.0f - (currentBinding.guideline.top * 1.0f / currentBinding.root.height))
            bottomSheetBehavior?.peekHeight = (currentBinding.root.height * ratio).toInt()
        } else {
            currentBinding.root.addOnLayoutChangeListener(BottomSheetLayoutListener(this))
        }

        bottomSheetCallback = VisitBottomSheetCallback(this)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        // Set up click listeners
        currentBinding.profileExtendedFab.setDebouncedClickListener(BdrProfileOpenAction(this))
        currentBinding.cancelButton.setOnClickListener(SearchClearClickListener(this, 1))
        currentBinding.confirmButton.setOnClickListener(VisitActionClickListener(this, 1))
        currentBinding.nextButton.setOnClickListener(VisitStatusClickListener(this, 1))
        currentBinding.backButton.setOnClickListener(VisitClickListener(this, 0))

        // Update UI based on FF
        val featureFlags = viewModel.featureFlags
        // True when the bottom-navigation flag is off. The FAB shows only with the profile-FAB
        // flag on and the back button only with it off; both are hidden when the flag is on.
        val useBottomNav = !featureFlags.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)
        currentBinding.profileExtendedFab.visibility = if (useBottomNav && viewModel.profileFabVisibilityFeatureFlag.isEnabled) View.VISIBLE else View.GONE
        currentBinding.backButton.visibility = if (useBottomNav && !viewModel.profileFabVisibilityFeatureFlag.isEnabled) View.VISIBLE else View.GONE

        viewModel.showEmptyStateIfNeeded()
        // All three observers are tied to viewLifecycleOwner and stop with the view.
        viewModel.shimmerVisible.observe(viewLifecycleOwner, MultiFragmentObserver(this, 2))
        viewModel.visitsLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        viewModel.expandSheet.observe(viewLifecycleOwner, CategoryErrorFeedSheetOrReviewObserver(this, 2))
        requestLocationUpdates(LocationUpdatesCallback(2, this))

        // Match heights
        currentBinding.nextButton.layoutParams.height = currentBinding.cancelButton.layoutParams.height

        // Restore state
        savedSheetState?.let {
            // BottomSheetBehavior rejects DRAGGING and SETTLING in setState. Posting defers the
            // change until the current message has been handled.
            if (it != BottomSheetBehavior.STATE_DRAGGING && it != BottomSheetBehavior.STATE_SETTLING) {
                currentBinding.root.post(VisitStateRunnable(this, it))
            }
        }

        // Push Notifications
        PushNotificationEventsHolder.setupNotificationEventsInstance(
            AnalyticsFactory.create(requireContext()),
            ServiceFactoryImpl()
        )
    }

    fun openVisitList() {
        // Resets the filter to all visits, then either shows the bottom navigation or opens the
        // profile through the activity's FragmentManager, depending on the flag.
        viewModel.setFilter(VisitFilter.ALL_VISITS, null)
        val isBottomNavEnabled = featureToggleLazy.value.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)
        val nav = navigatorLazy.value
        if (isBottomNavEnabled) {
            nav.showBottomNav()
        } else {
            nav.openProfile(requireActivity().supportFragmentManager)
        }
    }

    /**
     * Applies a settled state to the behavior and mirrors every state into viewModel.sheetState;
     * for example, 3 (EXPANDED) with 4 stored posts 3, and 3 with 3 stored posts nothing.
     */
    fun setSheetState(state: Int) {
        if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) {
            bottomSheetBehavior?.state = state
        }
        val sheetStateLiveData = viewModel.sheetState
        val currentState = sheetStateLiveData.value
        if (currentState == null || currentState != state) {
            sheetStateLiveData.postValue(state)
        }
    }

    /**
     * Order matters: first enables cancel, second enables next, third sets whether confirm is
     * clickable (not enabled).
     */
    fun setButtonsEnabled(first: Boolean, second: Boolean, third: Boolean) {
        binding!!.cancelButton.isEnabled = first
        binding!!.nextButton.isEnabled = second
        binding!!.confirmButton.isClickable = third
    }

    /**
     * Shows the confirm button with the given text, color and an end-side icon; the drawable is
     * loaded without a theme.
     */
    fun styleButton(@StringRes textRes: Int, @ColorRes colorRes: Int, @DrawableRes iconRes: Int, enabled: Boolean) {
        binding!!.confirmButton.apply {
            isEnabled = enabled
            visibility = View.VISIBLE
            text = getString(textRes)
            setTextColor(ContextCompat.getColor(context, colorRes))
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, iconRes, null), null)
        }
    }

    fun onSheetStateChanged(newState: Int) {
        binding ?: return

        // Every state starts with all three buttons off; only COLLAPSED and HIDDEN turn some back
        // on below.
        setButtonsEnabled(false, false, false)

        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                // getViewModel() is a different member from the viewModel property; its object
                // holds the location event, client and the isRequesting flag.
                getViewModel().apply {
                    locationEvent.removeObserver(visibilityObserver)
                    // Location updates stop only when no other observer remains on locationEvent.
                    if (!locationEvent.hasObservers()) {
                        locationClient.removeLocationUpdates(locationRequest)
                        isRequesting = false
                    }
                }
                viewModel.bottomSheetHidden.postValue(false)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // getViewLifecycleOwner throws without a view, hence the check.
                view?.let {
                    getViewModel().apply {
                        locationEvent.observe(viewLifecycleOwner, visibilityObserver)
                        // isRequesting keeps repeated HIDDEN states from requesting updates twice.
                        if (!isRequesting) {
                            locationClient.requestLocationUpdates(locationRequest)
                            isRequesting = true
                        }
                    }
                }
                viewModel.bottomSheetHidden.postValue(true)
            }
        }

        // The sheet's background must be a TransitionDrawable, otherwise the cast throws.
        val transitionDrawable = binding!!.bottomBinding.root.background as TransitionDrawable
        
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                setSheetState(newState)
                isTransitioning = true
                // Expanded: the buttons stay off and the background runs its 250 ms forward
                // transition.
                transitionDrawable.startTransition(250)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Collapsed: cancel enabled, next disabled, confirm clickable.
                setButtonsEnabled(true, false, true)
                setSheetState(newState)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                viewModel.setFilter(VisitFilter.ALL_VISITS, null)
                setButtonsEnabled(false, true, false)
                // Map-view analytics are sent only once a progress counter value exists.
                viewModel.progressCounter.value?.let {
                    viewModel.visitAnalyticsEvents.trackVisitMapViewed(
                        it.completedVisits,
                        it.openVisits,
                        it.totalVisits
                    )
                }
                setSheetState(newState)
            }
            else -> {
                // Dragging, settling and any other state keep the buttons off and undo the
                // background transition only if it had been started.
                setSheetState(newState)
                if (isTransitioning) {
                    transitionDrawable.reverseTransition(250)
                }
                isTransitioning = false
            }
        }
    }

    /**
     * slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded); nothing changes
     * while the toolbar container has focus.
     */
    fun onSheetSlide(slideOffset: Float) {
        binding?.let {
            if (!it.bottomBinding.visitsToolbarContainer.hasFocus()) {
                viewModel.slideOffset.postValue(slideOffset)
                // Offset -0.5 gives cancel and confirm alpha 0.5 and next alpha 0.5; above 0,
                // next's value goes negative.
                val alpha = 1.0f + slideOffset
                it.cancelButton.alpha = (alpha)
                it.confirmButton.alpha = (alpha)
                it.nextButton.alpha = (-1 * slideOffset)
                
                sheetOffsetHandlerLazy.value.onOffsetChanged(alpha)
                
                // Linear from 0.08 just above -1 to 0.2 at 0, with 0 at -1 or below: for example
                // -0.5 gives 0.14.
                val scrimAlpha = if (slideOffset <= -1.0f) 0.0f else if (slideOffset >= 0.0f) 0.2f else 0.2f + 0.12f * slideOffset
                viewModel.scrimAlpha.postValue(scrimAlpha)

                val useBottomNav = viewModel.featureFlags.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)
                if (!useBottomNav) {
                    // Reaches 1 only at offset 0 and falls toward both hidden and expanded: with
                    // height 56 and max 144, offset 0.5 gives alpha 0.5 and width 128.
                    val fabAlpha = 1.0f - Math.abs(slideOffset)
                    val width = (fabMaxWidth * fabAlpha + fabHeight).toInt()
                    it.profileExtendedFab.alpha = (fabAlpha)
                    // The FAB can be clicked only when fully shown, meaning exactly collapsed.
                    it.profileExtendedFab.isClickable = fabAlpha == 1.0f
                    val params = it.profileExtendedFab.layoutParams
                    params.width = width
                    it.profileExtendedFab.layoutParams = params
                }
            }
        }
    }
}
