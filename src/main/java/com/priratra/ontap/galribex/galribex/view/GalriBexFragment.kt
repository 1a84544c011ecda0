/*
 * Hosts a visit or account profile screen: an app bar header, a check-in/checkout footer button
 * and a view pager whose tabs depend on feature flags. onCreateView builds the view binding by
 * hand, and onViewCreated gets a fragment-scoped GalriBexViewModel from the visit and account id
 * arguments. onViewCreated then sizes the pager to the screen height left below the app bar and
 * wires click listeners and LiveData observers; those handler classes get this fragment and call
 * back into its public members. The companion's setupTabs builds the tab list, creates each tab
 * fragment from its class name and attaches the adapter and TabLayoutMediator, so it needs a live
 * view and binding. The check-in state comes from both view models and goes back to the host
 * activity through finishWithResult.
 */
package com.priratra.ontap.galribex.galribex.view

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import lifecycle.FragmentCallbacks
import app.ui.observers.CheckInButtonViewModel
import com.priratra.beesforce.R
import com.priratra.ontap.common.location.LocationFragment
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.uitoolkit.button.BFFloatingActionButton
import com.priratra.ontap.uitoolkit.button.BFFooterButton
import com.priratra.ontap.uitoolkit.button.BFTextLink
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.GalriBexBinding
import events.EventObserver as ObserverWrapper
import app.featureflags.FeatureFlags
import app.features3.TicketsFeature
import app.helpers.LocationViewUtils
import tracking.MelreRioEvents
import visit2.VisitField
import visit2.VisitModelKey
import kotlinx.coroutines.launch
import listeners.LocationConsumer
import navigation.NavigationContract
import app.main.MainStateObserver
import app.main.SwitchObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.tabs.ViewPagerTabListener
import galribex.view.BackPressCallback
import galribex.view.CardsVisibilityViewModel
import galribex.view.CheckoutAction
import galribex.view.CreateVisitSheetListener
import galribex.view.EndVisitObserver
import galribex.view.ErrorMessageObserver
import galribex.view.FeatureVoteResultCallback
import galribex.view.FragmentDataObserver
import galribex.view.LocationCallback
import galribex.view.MultiFragmentObserver
import galribex.view.OffsetChangedListener
import galribex.view.PocNavigationViewModel
import galribex.view.GalriBexClickListener
import galribex.view.GalriBexPageChangeCallback
import galribex.view.GalriBexReloadAction
import galribex.view.GalriBexTabItem as GalriBexTab
import galribex.view.GalriBexTabConfigurator
import galribex.view.GalriBexTabListener
import galribex.view.GalriBexTabsAdapter
import galribex.view.GalriBexToggleClickListener
import galribex.view.GalriBexViewModel
import galribex.view.StartVisitClickListener
import galribex.view.MelreRioSheetAction
import galribex.view.VisitBottomSheetCallback
import galribex.view.UpdateAccountAndVisitCoroutine as updateAccountAndVisit
import app.galribex.endvisit.BundleResultHandler
import app.perf.resolveScreenName
import flags.CatalogVisibility
import com.priratra.ontap.common.services.LocationService
import app.routeoverview.navigation.SheetNavigator
import views.ViewUtils
import app.visit2.VisitModel

/**
 * Location helpers used below, such as requestLocationUpdates, hasFineLocationPermission and
 * showGpsDisabledDialog, are not declared in this class. The Parcelable part writes only a marker
 * int and rebuilds an empty fragment, so no field survives parceling.
 */
class GalriBexFragment :
    LocationFragment(),
    Parcelable {

    /**
     * The setter gets the JVM name contentHeight because its default name, setContentHeight(int),
     * would clash with the setContentHeight(height: Int) function below. The value is written only
     * after the app bar's first layout in onViewCreated.
     */
    @set:JvmName("contentHeight") var contentHeight = 0
    lateinit var galriBexViewModel: GalriBexViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws a NullPointerException
     * outside that window.
     */
    var _binding: GalriBexBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in setupTabs to whichever of the two tab layouts the details flag picks; reading it
     * before setupTabs runs throws UninitializedPropertyAccessException.
     */
    lateinit var tabLayout: TabLayout

    /**
     * These three are activity-scoped, so other fragments in the same activity share these
     * instances and their state.
     */
    val sharedViewModel: PocNavigationViewModel by activityViewModel()
    val detailsViewModel: CardsVisibilityViewModel by activityViewModel()
    val checkInViewModel: CheckInButtonViewModel by activityViewModel()

    val appNavigation: SheetNavigator by inject()
    val navigation: NavigationContract by inject()
    val timeProvider: FragmentCallbacks by inject()

    /**
     * Both ids are read lazily from the arguments; they are null when there are no arguments or
     * the key is absent, and are passed on unchanged to the view model factory.
     */
    val visitIdArg by lazy { arguments?.getString(VISIT_ID_EXTRA) }
    val accountIdArg by lazy { arguments?.getString(ACCOUNT_ID_EXTRA) }
    /**
     * Holds -1f until onViewCreated reads the argument.
     */
    var distanceToVisit = -1f

    /**
     * True when the view model had no filter text at view creation.
     */
    var isFirstLoad = true

    val featureFlagRepository: FeatureFlags by inject()
    val locationManager: LocationService by inject()
    val visitTabCacheManager: CatalogVisibility by inject()

    val orderRepository: MelreRioEvents by inject()

    /**
     * Registered in a field initializer so that registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment is started; results go
     * to FeatureVoteResultCallback.
     */
    val editActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FeatureVoteResultCallback(this)
        )

    /**
     * A single instance is kept so that onDestroyView removes the same listener that onViewCreated
     * added.
     */
    val offsetListener: OffsetChangedListener = OffsetChangedListener(this)

    //region Utility methods
    fun finishWithResult() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.run {
            val result =
                Intent().apply {
                    putExtra("VISIT_CAN_JUSTIFY_BUNDLE_KEY", -1)
                    // Reports the check-in state from isCheckedIn, which is false if the view
                    // model was never created.
                    putExtra(DID_CHECK_IN_OR_CHECK_OUT, isCheckedIn())
                }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /**
     * After a permission result, the location is refreshed only when location permission was
     * granted and the check-in view model says a check-in already happened.
     */
    override fun onPermissionsResult(permissions: Map<String, Boolean>) {
        super.onPermissionsResult(permissions)
        if (hasLocationPermissions(permissions) && checkInViewModel.hasCheckedIn) {
            refreshLocation()
        }
    }

    /**
     * Three exits: with no fine-location permission it calls requestLocationUpdates and stops;
     * with GPS off it shows the dialog and stops; otherwise it reads the last-location task and
     * hands the result to the callback.
     */
    fun refreshLocation() {
        if (!hasFineLocationPermission()) {
            requestLocationUpdates(null)
            return
        }

        if (!LocationViewUtils.isGpsEnabled(requireContext())) {
            showGpsDisabledDialog()
            return
        }
        // A non-null location does not pass that location on; instead it asks the location client
        // again and attaches LocationCallback with the view model and a CheckoutAction. A null
        // location shows the waiting-for-GPS snackbar, which needs the view binding to exist.
        val callback: (Location?) -> Unit = { location ->
            if (location != null) {
                val viewModel = galriBexViewModel
                val latest = getViewModel().locationClient.lastLocation
                val checkoutAction = CheckoutAction(this)
                latest?.addOnCompleteListener(LocationCallback(viewModel, checkoutAction))
            } else {
                showWaitingGpsSnackbar(binding.root, false)
            }
        }
        // When the client returns no task at all, the callback is run at once with null, so the
        // user sees the same snackbar as for an empty location.
        val latest = getViewModel().locationClient.lastLocation
        if (latest != null) {
            latest.addOnCompleteListener(LocationConsumer(callback))
        } else {
            callback(null)
        }
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns false before onViewCreated has created the view model or after detach. Otherwise a
     * null or false checkout LiveData value still yields true when the shared check-in view model
     * has hasCheckedIn set.
     */
    fun isCheckedIn(): Boolean {
        return if (isAdded && ::galriBexViewModel.isInitialized) {
            galriBexViewModel.isCheckOutEnabledLiveData.value == true ||
                checkInViewModel.hasCheckedIn
        } else {
            false
        }
    }
    //endregion

    fun createKpiTab(
        model: AccountModel?,
        visitModel: VisitModel?
    ) = GalriBexTab(
        GalriBexTab.Tab.KPIS,
        getString(R.string.poc_profile_poc_kpi_tab),
        "com.priratra.ontap.galribex.midalin.view.MidaLinFragment",
        bundleOf(
            "VISIT_MODEL_BUNDLE" to visitModel,
            "ACCOUNT_MODEL_BUNDLE" to model
        )
    )

    /**
     * Besides the models, the tasks tab receives the checkout button's view id as an argument.
     */
    fun createTasksTab(
        model: AccountModel?,
        visitModel: VisitModel?
    ) = GalriBexTab(
        GalriBexTab.Tab.TASKS,
        getString(R.string.tasks),
        "com.priratra.ontap.tasks.list.TaskFragment",
        bundleOf(
            "VISIT_MODEL_EXTRA" to visitModel,
            "ACCOUNT_MODEL_EXTRA" to model,
            "VISIT_BUTTON_ID_BUNDLE" to R.id.button_account_details_action_checkout
        )
    )

    /**
     * Uses the nullable backing field, so calling it after the view is destroyed does nothing. The
     * params are assigned back so the pager is laid out again with the new height.
     */
    fun setContentHeight(height: Int) {
        val param = _binding?.vpPager?.layoutParams
        param?.height = height
        _binding?.vpPager?.layoutParams = param
    }

    /*
     * Sets the header backgrounds and the back button drawable
     */
    fun updateIconDrawables() {
        // Used by setCheckoutEnabled and by onViewCreated when the view model has filter text.
        binding.bgHiveVector.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_hive_grey)
        binding.appBar.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_white)
        binding.imageButtonBack.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_hexagon_close_white)
        )
    }

    /**
     * Besides enabling the check-in container, this makes it visible, restyles the checkout button
     * and resets the header drawables.
     */
    fun setCheckoutEnabled(isEnabled: Boolean) {
        binding.checkinButtonFragmentLayout.isEnabled = isEnabled
        ViewUtils.makeVisible(binding.checkinButtonFragmentLayout)
        binding.buttonAccountDetailsActionCheckout.applyStyle()
        updateIconDrawables()
    }

    //region Overridden methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every lookup below either returns the child view or throws through missingView, so a
        // layout missing any listed id fails at creation and never leaves a half-built binding.
        val view = inflater.inflate(R.layout.fragment_poc_profile, null, false)

        // Every child of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
            ?: missingView(R.id.app_bar)
        val bgHiveVector = ViewBindings.findChildViewById<ImageView>(view, R.id.bg_hive_vector)
            ?: missingView(R.id.bg_hive_vector)
        val buttonAccountDetailsActionCheckout =
            ViewBindings.findChildViewById<BFFooterButton>(view, R.id.button_account_details_action_checkout)
                ?: missingView(R.id.button_account_details_action_checkout)
        val buttonAccountDetailsAddZalbeRen =
            ViewBindings.findChildViewById<BFFooterButton>(view, R.id.button_account_details_add_unplanned_visit)
                ?: missingView(R.id.button_account_details_add_unplanned_visit)
        val checkinButtonFragmentLayout =
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.checkin_button_fragment_layout)
                ?: missingView(R.id.checkin_button_fragment_layout)
        // These views are not kept in the binding, but the lookup still requires them to exist in
        // the layout.
        ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinatorLayout)
            ?: missingView(R.id.coordinatorLayout)
        ViewBindings.findChildViewById<Flow>(view, R.id.flow)
            ?: missingView(R.id.flow)
        val imageButtonBack = ViewBindings.findChildViewById<ImageButton>(view, R.id.imageButton_back)
            ?: missingView(R.id.imageButton_back)
        val galvaNixPocEntryButton =
            ViewBindings.findChildViewById<BFFloatingActionButton>(view, R.id.order_taking_poc_entry_button)
                ?: missingView(R.id.order_taking_poc_entry_button)
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
            ?: missingView(R.id.tabs)
        val tabsGalriBexRevamp = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabsGalriBexRevamp)
            ?: missingView(R.id.tabsGalriBexRevamp)
        val textViewCod = ViewBindings.findChildViewById<TextView>(view, R.id.textView_cod)
            ?: missingView(R.id.textView_cod)
        ViewBindings.findChildViewById<TextView>(view, R.id.textView_cod_title)
            ?: missingView(R.id.textView_cod_title)
        val textViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textView_title)
            ?: missingView(R.id.textView_title)
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.toolbar_layout)
            ?: missingView(R.id.toolbar_layout)
        val txtSeeMore = ViewBindings.findChildViewById<BFTextLink>(view, R.id.txt_see_more)
            ?: missingView(R.id.txt_see_more)
        val vpPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_pager)
            ?: missingView(R.id.vp_pager)

        // The arguments are positional and must follow the binding constructor's order; the cast
        // needs the layout root to be a ConstraintLayout. The next call also casts the host
        // activity to BaseRefreshTokenActivity, so any other host throws ClassCastException.
        _binding = GalriBexBinding(
            view as ConstraintLayout,
            appBar,
            bgHiveVector,
            buttonAccountDetailsActionCheckout,
            buttonAccountDetailsAddZalbeRen,
            checkinButtonFragmentLayout,
            imageButtonBack,
            galvaNixPocEntryButton,
            tabs,
            tabsGalriBexRevamp,
            textViewCod,
            textViewTitle,
            txtSeeMore,
            vpPager
        )
        (requireActivity() as BaseRefreshTokenActivity).refreshProgressBar()
        return binding.root
    }

    /**
     * The offset listener is removed before the binding is cleared, because reading binding after
     * _binding is null would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
        _binding = null
    }

    /**
     * The isInitialized flag acts as a one-shot request: when set, one account and visit update is
     * started on the view model's IO dispatcher and the flag is cleared, so later resumes do
     * nothing until the flag is set again. The view model already exists here because
     * onViewCreated runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = galriBexViewModel
        if (viewModel.isInitialized) {
            viewModel.viewModelScope.launch(viewModel.dispatcherIO) {
                updateAccountAndVisit(viewModel)
            }
            viewModel.isInitialized = false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName(this, "")
        // Resolved at once through .value with the visit and account ids as factory parameters.
        // The view model is fragment-scoped, so a new view of the same fragment gets the same
        // instance and its original parameters.
        galriBexViewModel =
            viewModel<GalriBexViewModel> {
                parametersOf(
                    visitIdArg,
                    accountIdArg
                )
            }.value
        // The -1f fallback applies only when there are no arguments at all; with arguments but no
        // distance key, Bundle.getFloat returns 0f.
        distanceToVisit = arguments?.getFloat("VISIT_DISTANCE_EXTRA") ?: -1f
        isFirstLoad = !galriBexViewModel.hasFilterText()
        // Runs once the app bar has been laid out, so its width is known. Example: with a screen
        // height of 2340 px, a measured app bar of 600 px and spacing_56 resolving to 168 px, the
        // content height is 2340 - 600 + 168 = 1908 px.
        binding.appBar.doOnLayout {
            val appBarLayoutWidth: Int = binding.appBar.width

            // The app bar is measured at its laid-out width with unbounded height so measuredHeight
            // gives its full height.
            val layoutWidth = View.MeasureSpec.makeMeasureSpec(appBarLayoutWidth, View.MeasureSpec.EXACTLY)
            val layoutHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            // getDimension returns pixels as a float; it is truncated with toInt when added below.
            val buttonHeight = resources.getDimension(R.dimen.spacing_56)

            binding.appBar.measure(layoutWidth, layoutHeight)

            // On API 30 and later the current window bounds give the height; older releases fill
            // DisplayMetrics from the default display.
            val screenHeight =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    requireActivity().windowManager.currentWindowMetrics.bounds.height()
                } else {
                    DisplayMetrics().also {
                        requireActivity().windowManager.defaultDisplay.getMetrics(it)
                    }.heightPixels
                }

            contentHeight =
                screenHeight - binding.appBar.measuredHeight + buttonHeight.toInt()

            setContentHeight(contentHeight)
        }

        // Added for each new view and removed in onDestroyView, so view recreation does not stack
        // offset listeners.
        binding.appBar.addOnOffsetChangedListener(offsetListener)

        // The callback is tied to this fragment's view lifecycle, so it is dropped when the view is
        // destroyed; without poc navigation the default back handling applies.
        if (sharedViewModel.isPocNavigationEnabled()) {
            // The callback is registered only when poc navigation is enabled in the shared view
            // model.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = BackPressCallback(this)
            )
        }

        // Each handler class receives this fragment and acts through its public members; the
        // numeric arguments are passed through as given.
        binding.buttonAccountDetailsActionCheckout.setOnClickListener(GalriBexToggleClickListener(this))
        binding.txtSeeMore.setOnClickListener(StartVisitClickListener(this))
        binding.imageButtonBack.setOnClickListener(GalriBexClickListener(0, this))
        // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
        // registered again for the next view. The wrapped observers handle one-time events rather
        // than state.
        galriBexViewModel.visitLiveData.observe(viewLifecycleOwner, SwitchObserver(1, this))
        galriBexViewModel.accountLiveData.observe(viewLifecycleOwner, MainStateObserver(1, this))
        galriBexViewModel.finishedEvents.observe(
            viewLifecycleOwner,
            ObserverWrapper(GalriBexReloadAction(this))
        )

        // The current visit comes from the activity-scoped check-in view model, so changes made by
        // other fragments in the activity also reach this screen.
        checkInViewModel.currentVisit.observe(viewLifecycleOwner, FragmentDataObserver(this, 0))
        galriBexViewModel.tabsLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(MelreRioSheetAction(this))
        )
        galriBexViewModel.canCheckOutLiveData.observe(viewLifecycleOwner, MultiFragmentObserver(this, 0))
        galriBexViewModel.routeStateLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(VisitBottomSheetCallback(this))
        )
        galriBexViewModel.errorMessageEvents.observe(viewLifecycleOwner, ErrorMessageObserver(this, 0))

        galriBexViewModel.isCheckOutEnabledLiveData.observe(viewLifecycleOwner, EndVisitObserver(this))
        // Location updates are requested again every time the view is created.
        requestLocationUpdates(null)
        // With filter text present the header drawables are switched at once; otherwise
        // setCheckoutEnabled switches them later.
        if (galriBexViewModel.hasFilterText()) {
            updateIconDrawables()
        }
        val visitBottomSheetResultHandler = CreateVisitSheetListener(this)
        // Results sent under the "CreateVisitBottomSheet" key reach CreateVisitSheetListener
        // through the bundle handler, and only while this fragment is at least started.
        setFragmentResultListener(
            "CreateVisitBottomSheet",
            BundleResultHandler(visitBottomSheetResultHandler)
        )
    }

    /**
     * Turns swiping on whenever view state is restored, but setupTabs turns it off, so whichever
     * of the two runs last decides. With saving disabled, the pager's own state is neither saved
     * nor restored across recreation.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.vpPager.isUserInputEnabled = true
        binding.vpPager.isSaveEnabled = false
    }

    //endregion

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // createFromParcel reads this marker back and ignores it.
        out.writeInt(1)
    }

    companion object {
        /**
         * The id keys are private, so callers that build the arguments must use the same literal
         * strings.
         */
        private const val VISIT_ID_EXTRA = "VISIT_ID_EXTRA"

        private const val ACCOUNT_ID_EXTRA = "ACCOUNT_ID_EXTRA"

        /*
         * Builds the tabs enabled by the feature flags and binds them to the view pager
         * */
        fun setupTabs(
            fragment: GalriBexFragment,
            visitModelFromCheckIn: VisitModel? = null,
            accountModelFromCheckIn: AccountModel? = null
        ) {
            // With the details flag on, the tabs are KPI (if its flag is on), Tasks, then Details
            // (if any card is visible). With it off, they are Tasks, KPI, Orders, Tickets and
            // Finance (each behind its flag), then Feed. Insertion order is tab order; for
            // example, with the details flag off and only the KPI and financial flags on, the
            // result is Tasks, KPI, Finance, Feed.
            val visitModel = visitModelFromCheckIn
            // Reassigned only in the details branch, after the KPI and Tasks tabs have already
            // captured the original value.
            var accountModel = accountModelFromCheckIn
            val adapterFragmentsList: MutableList<Fragment> = mutableListOf()
            val tabsList: MutableList<GalriBexTab> = mutableListOf()

            if (fragment.galriBexViewModel.pocDetailsTabVisibilityFeatureFlag.isEnabled()) {
                // Adding KPI tab if is enabled
                if (fragment.galriBexViewModel.midaLinTabVisibilityFeatureFlag.isEnabled()) {
                    tabsList.add(fragment.createKpiTab(accountModel, visitModel))
                }
                // Adding Tasks tab by default
                tabsList.add(fragment.createTasksTab(accountModel, visitModel))
                // Adding details tab if is enabled to be displayed (some cards or more)
                if (fragment.detailsViewModel.anyCardVisible) {
                    // The details tab falls back to the visit's account when no account model was
                    // passed.
                    accountModel = accountModel ?: visitModel?.account
                    tabsList.add(
                        GalriBexTab(
                            GalriBexTab.Tab.DETAILS,
                            fragment.getString(R.string.details_tab),
                            "com.priratra.ontap.galribex.galribex.view.GalriBexDetailsRevampFragment",
                            bundleOf(
                                "VISIT_MODEL_EXTRA" to visitModel,
                                "ACCOUNT_MODEL_EXTRA" to accountModel
                            )
                        )
                    )
                }
            } else {
                // Adding Tasks tab
                tabsList.add(
                    fragment.createTasksTab(
                        accountModel,
                        visitModel
                    )
                )
                // Adding Kpi tab (based on FF)
                if (fragment.galriBexViewModel.midaLinTabVisibilityFeatureFlag.isEnabled()) {
                    tabsList.add(
                        fragment.createKpiTab(accountModel, visitModel)
                    )
                }
                if (fragment.galriBexViewModel.ordersTabVisibilityFeatureFlag.isEnabled()) {
                    tabsList.add(
                        GalriBexTab(
                            GalriBexTab.Tab.ORDERS,
                            fragment.getString(R.string.orders),
                            "com.priratra.ontap.orders.views.OrdersListFragment",
                            bundleOf(
                                "VISIT_MODEL_EXTRA" to visitModel,
                                "ACCOUNT_MODEL_EXTRA" to accountModel
                            )
                        )
                    )
                }

                // Adding tickets tab
                if (fragment.galriBexViewModel.openTicketsAndHistoryFeatureFlag.isEnabled()) {
                    // The nested flag picks between two ticket screens with different argument
                    // keys. This branch prefers the visit's account over the passed account, the
                    // reverse of the details fallback.
                    if (fragment.galriBexViewModel.featureFlags.isFeatureEnabled(TicketsFeature.OPEN_TICKETS_SCREEN_FLAG)) {
                        tabsList.add(
                            GalriBexTab(
                                GalriBexTab.Tab.TICKETS,
                                fragment.getString(R.string.tickets),
                                "com.priratra.ontap.tickets.views.RequestFragment",
                                bundleOf(
                                    VisitField.CALL_LOCATION.key to VisitField.OLD_LOCATION.key,
                                    VisitField.ACCOUNT_MODEL.key to (visitModel?.account ?: accountModel),
                                    VisitField.VISIT_ID.key to visitModel?.visitId
                                )
                            )
                        )
                    } else {
                        tabsList.add(
                            GalriBexTab(
                                GalriBexTab.Tab.TICKETS,
                                fragment.getString(R.string.tickets),
                                "com.priratra.ontap.tickets.views.TicketsFragment",
                                bundleOf(
                                    VisitModelKey.VISIT_MODEL.key to visitModel,
                                    "ACCOUNT_MODEL_EXTRA" to accountModel
                                )
                            )
                        )
                    }
                }
                // Adding financial tab
                if (fragment.galriBexViewModel.pocFinancialTabVisibilityFeatureFlag.isEnabled()) {
                    tabsList.add(
                        GalriBexTab(
                            GalriBexTab.Tab.FINANCE,
                            fragment.getString(R.string.financial),
                            "com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment",
                            bundleOf(
                                "VISIT_MODEL_EXTRA" to visitModel,
                                "ACCOUNT_MODEL_EXTRA" to accountModel
                            )
                        )
                    )
                }

                // Adding feed tab
                tabsList.add(
                    GalriBexTab(
                        GalriBexTab.Tab.FEED,
                        fragment.getString(R.string.feed_tab_item),
                        "com.priratra.ontap.galribex.ixlavik.view.GalriBexFeedFragment",
                        bundleOf(
                            "VISIT_MODEL_EXTRA" to visitModel,
                            "ACCOUNT_MODEL_EXTRA" to accountModel
                        )
                    )
                )
            }
            // iterates the fragment list (based on FFs set to true) and add them to the fragments
            // -> will be populated in the ViewPager with the labels
            tabsList.forEach { detail ->
                val fragmentClass =
                    FragmentFactory.loadFragmentClass(
                        fragment.requireActivity().applicationContext.classLoader,
                        detail.route
                    )
                // Each tab fragment is created eagerly through its no-argument constructor and
                // gets the tab bundle as arguments before any fragment manager sees it. Every call
                // to setupTabs builds new instances.
                val fragmentInstance = fragmentClass.newInstance()
                fragmentInstance.arguments = detail.bundle
                adapterFragmentsList.add(fragmentInstance)
            }

            // Uses the child fragment manager and the view lifecycle, so the pages belong to this
            // fragment's current view.
            val tabsAdapter =
                GalriBexTabsAdapter(
                    tabItems = tabsList,
                    fragments = adapterFragmentsList,
                    fragmentManager = fragment.childFragmentManager,
                    lifecycle = fragment.viewLifecycleOwner.lifecycle
                )

            fragment.binding.vpPager.adapter = tabsAdapter
            fragment.binding.vpPager.registerOnPageChangeCallback(
                GalriBexPageChangeCallback(fragment, tabsList)
            )

            // The details flag decides both which tab layout is bound here and which one is shown
            // below.
            val tabs =
                if (fragment.galriBexViewModel.pocDetailsTabVisibilityFeatureFlag.isEnabled()) {
                    fragment.binding.tabsGalriBexRevamp
                } else {
                    fragment.binding.tabs
                }
            fragment.tabLayout = tabs
            // With auto refresh off, tabs are built once from the adapter on attach and are not
            // rebuilt when the adapter's data changes; GalriBexTabConfigurator fills in each tab.
            TabLayoutMediator(
                tabs,
                fragment.binding.vpPager,
                false,
                GalriBexTabConfigurator(fragment.binding)
            ).attach()
            fragment.tabLayout.addOnTabSelectedListener(
                ViewPagerTabListener(fragment.binding.vpPager)
            )
            fragment.binding.run {
                // Only the tab layout picked above stays visible, and swiping is disabled, so
                // pages change only through tab selection.
                this.tabs.isVisible = !fragment.galriBexViewModel.pocDetailsTabVisibilityFeatureFlag.isEnabled()
                tabsGalriBexRevamp.isVisible =
                    fragment.galriBexViewModel.pocDetailsTabVisibilityFeatureFlag.isEnabled()
                vpPager.isUserInputEnabled = false
            }

            fragment.tabLayout.addOnTabSelectedListener(GalriBexTabListener(fragment))
        }
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GalriBexFragment> = ParcelCreator()

        /**
         * Result extra key under which finishWithResult reports the check-in state.
         */
        private const val DID_CHECK_IN_OR_CHECK_OUT = "DID_CHECK_IN_OR_CHECK_OUT"
    }

    /**
     * Simply reconstruct this object.
     */
    class ParcelCreator : Parcelable.Creator<GalriBexFragment> {
        /**
         * Reads the marker int written by writeToParcel and returns a new fragment with no
         * arguments, so its visit and account ids are null until arguments are set.
         */
        override fun createFromParcel(parcel: Parcel): GalriBexFragment {
            parcel.readInt()
            return GalriBexFragment()
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<GalriBexFragment?> {
            return arrayOfNulls(size)
        }
    }
}
