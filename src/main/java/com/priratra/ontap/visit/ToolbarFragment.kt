/*
 * A screen section that builds its view binding by hand, then connects a search field, a counter
 * panel, a red-flag filter bar and a sync view to a VisitViewModel shared with the host activity.
 * Text typed into the search field goes to viewModel.setSearchTerm, and LiveData observers
 * registered in onViewCreated call back into the fragment, for example into applyToolbarState,
 * which decides whether the search footer or the counter panel is shown and usable. onCreateView
 * must run first, because it is the only place binding is assigned; onViewCreated wires everything
 * to that binding, and onDestroyView detaches the watcher and keyboard observer and then sets
 * binding to null.
 */
package com.priratra.ontap.visit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.binding2.VisitListBinding
import app.ui.binding2.VisitListFilterBinding
import app.ui.binding2.VisitSearchToolbarBinding
import app.ui.callbacks2.ActionClickListener
import app.ui.callbacks2.CategoryToolbarObserver
import app.ui.callbacks2.FunctionOrAllVisitsClickListener
import app.ui.callbacks2.SelectedCategoryOrToolbarShimmerObserver
import com.priratra.beesforce.R
import com.priratra.ontap.common.location.LocationFragment
import com.priratra.ontap.common.views.sync.DalnoZo
import com.priratra.ontap.visit.common.view.ListCounterPanel
import com.facebook.shimmer.ShimmerFrameLayout
import app.dalnozo.DalnoZoViewModel
import events.EventObserver
import app.features3.VisitFlag
import fragmentext.hideKeyboard
import app.perf.resolveScreenName
import app.device.KeyboardVisibilityObserver
import navigation.NavigationContract
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.prirorex.BdrPortfolioLauncher
import search.SearchableTextWatcher
import app.taskhistory.ui.FragmentUpdateObserver
import extensions.hide
import extensions.show
import app.visit3.VisitFilter
import app.visit5.DalnoZoDaysHandler
import app.visit5.DaysSinceLastSyncAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.visit5.FragmentClickListener
import app.visit5.FragmentStateObserver
import app.visit5.OpenBdrPortfolioAction
import app.visit5.RedFlagFilterObserver
import app.visit5.SearchEditorActionListener
import app.visit5.SearchFocusListener
import app.visit5.SyncResultHandler
import app.visit5.ToolbarEditorActionListener
import app.visit5.ToolbarResultCallback
import app.visit5.TriggerRedFlagsSyncAction
import app.visit5.VisitViewModel

class ToolbarFragment : LocationFragment() {

    companion object {
        const val INITIAL_STATE = 0
        const val initMarker = INITIAL_STATE
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access in this class
     * throws NullPointerException outside that window, including from keyboard and animation
     * callbacks.
     */
    @JvmField var binding: VisitListBinding? = null
    /**
     * Assigned in onViewCreated, so reading bdrPortfolioLauncher before the first view creation
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    val bdrPortfolioLauncher get() = activityLauncher
    /**
     * Created in onViewCreated only when an activity is attached, which is why it is nullable and
     * removed with a null check in onDestroyView.
     */
    private var keyboardHelper: KeyboardVisibilityObserver? = null
    var lastEventTime: Long = 0L

    // While set, toolbar state changes are ignored
    var skipToolbarStateUpdates = false
    /**
     * Scoped to the activity, so the search term and filter outlive this fragment's view;
     * onDestroyView therefore resets the term to "" itself.
     */
    @get:JvmName("getViewModel2") val viewModel: VisitViewModel by activityViewModel()
    private val syncService: NavigationContract by inject()
    /**
     * The JvmName renames the getter so that it does not clash on the JVM with the explicit
     * getCounterService() function declared below.
     */
    @get:JvmName("counterService") val counterService: DalnoZoViewModel by inject()
    var searchEnabled = true
    /**
     * A Lazy from inject(), so the launcher is resolved only when .value is first read.
     */
    val filterService: Lazy<BdrPortfolioLauncher> = inject()

    /**
     * Every text change forwards the whole current text as the term; onDestroyView removes the
     * watcher before binding is cleared.
     */
    private val searchTextWatcher = SearchableTextWatcher { searchTerm ->
        viewModel.setSearchTerm(searchTerm)
    }

    /**
     * Only hiding matters: the field loses focus and is made focusable again, which undoes the
     * setSearchFocusable(false) applied by states other than 3 in applyToolbarState.
     */
    private val keyboardCallback = object : KeyboardVisibilityObserver.KeyboardStateListener {
        override fun onKeyboardShown() {}

        override fun onKeyboardHidden() {
            binding!!.footerBinding.searchEditText.clearFocus()
            setSearchFocusable(true)
        }
    }

    /**
     * restoreFocusOnEnd is true only from the end of onViewCreated until onDestroyView, so an
     * animation that ends after the view is gone does not reach binding!! while it is null.
     */
    private val animationListener = object : AnimatorListenerAdapter() {
        var restoreFocusOnEnd: Boolean = false

        override fun onAnimationEnd(animation: Animator) {
            if (restoreFocusOnEnd) {
                setSearchFocusable(true)
            }
        }
    }

    /**
     * Clearing the text fires searchTextWatcher, so while it is attached the view model's term
     * also becomes empty.
     */
    fun clearSearchText() {
        binding!!.run {
            footerBinding.searchEditText.text.clear()
            footerBinding.searchEditText.clearFocus()
            hideKeyboard(footerBinding.searchEditText)
        }
    }

    fun getCounterService() = counterService

    fun getVisitViewModel() = viewModel

    fun getAnimationListener(): Animator.AnimatorListener = animationListener

    /**
     * Sets both flags together so that focus by touch and focus by other means stay in step.
     */
    fun setSearchFocusable(isFocusable: Boolean) {
        binding!!.run {
            footerBinding.searchEditText.isFocusable = isFocusable
            footerBinding.searchEditText.isFocusableInTouchMode = isFocusable
        }
    }

    /**
     * Returns without changes while skipToolbarStateUpdates is set. State 3 shows the search
     * footer and hides the counter panel, state 4 does the reverse, and every other value shows
     * both panels with search disabled.
     */
    fun applyToolbarState(state: Int) {
        if (skipToolbarStateUpdates) {
            return
        }
        when (state) {
            3 -> {
                setSearchFocusable(true)
                binding!!.run {
                    footerBinding.root.show()
                    footerBinding.searchEditText.isEnabled = true
                    // INVISIBLE rather than hide(), so the panel keeps its layout space; add-visit
                    // clicks are also switched off while it is unseen.
                    counterPanel.visibility = View.INVISIBLE
                    counterPanel.setAddVisitIsClickable(false)
                }
            }

            4 -> {
                binding!!.run {
                    footerBinding.root.visibility = View.INVISIBLE
                    // Clearing here also empties the view model's term through the watcher before
                    // the field is disabled.
                    footerBinding.searchEditText.text.clear()
                    hideKeyboard(footerBinding.searchEditText)
                    footerBinding.searchEditText.isEnabled = false
                    counterPanel.show()
                    counterPanel.setAddVisitIsClickable(true)
                }
            }

            5 -> {
                binding!!.run {
                    footerBinding.root.show()
                    counterPanel.show()
                    footerBinding.searchEditText.isEnabled = false
                    // Only state 5 resets the filter, to ALL_VISITS with a null label; the else
                    // branch leaves the current filter as it is.
                    viewModel.setFilter(VisitFilter.ALL_VISITS, null)
                    setSearchFocusable(false)
                }
            }

            else -> {
                binding!!.run {
                    footerBinding.root.show()
                    counterPanel.show()
                    footerBinding.searchEditText.isEnabled = false
                    setSearchFocusable(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required view is looked up in turn, and missingId is set to a view's id before its
        // lookup, so the exception below names the first absent view. For example, if
        // draggable_bar is absent, missingId already holds R.id.draggable_bar when the chain
        // stops. Children of the filter and toolbar sub-views are tracked with their own ids and
        // searched only inside those sub-views.
        val view = inflater.inflate(R.layout.fragment_toolbar, container, false)
        // The id of the first child view that cannot be found is reported
        var missingId = R.id.dalnoZo
        val syncView = ViewBindings.findChildViewById<DalnoZo>(view, R.id.dalnoZo)
        if (syncView != null) {
            missingId = R.id.draggable_bar
            val draggableBar = ViewBindings.findChildViewById<ImageView>(view, R.id.draggable_bar)
            if (draggableBar != null) {
                missingId = R.id.list_counter_panel_shimmer
                val counterPanelShimmer =
                    ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.list_counter_panel_shimmer)
                if (counterPanelShimmer != null) {
                    missingId = R.id.visit_counter_container
                    val counterPanel =
                        ViewBindings.findChildViewById<ListCounterPanel>(view, R.id.visit_counter_container)
                    if (counterPanel != null) {
                        missingId = R.id.visit_list_filter
                        val filterView = ViewBindings.findChildViewById<View>(view, R.id.visit_list_filter)
                        if (filterView != null) {
                            var filterMissingId = R.id.container_all_pdv
                            val containerAllPdv =
                                ViewBindings.findChildViewById<LinearLayout>(filterView, R.id.container_all_pdv)
                            if (containerAllPdv != null) {
                                filterMissingId = R.id.container_red_flag_pdv_only
                                val containerRedFlagPdvOnly = ViewBindings.findChildViewById<LinearLayout>(
                                    filterView,
                                    R.id.container_red_flag_pdv_only
                                )
                                if (containerRedFlagPdvOnly != null) {
                                    filterMissingId = R.id.guideline_divider_red_flag_filter
                                    // The guideline is only checked for presence; it is not stored
                                    // in the binding.
                                    if (ViewBindings.findChildViewById<Guideline>(
                                            filterView,
                                            R.id.guideline_divider_red_flag_filter
                                        ) != null
                                    ) {
                                        // The filter view must be a ConstraintLayout, or this cast
                                        // throws ClassCastException; the same layout is passed as
                                        // both the binding's root and its layout field.
                                        val filterLayout = filterView as ConstraintLayout
                                        val listBinding = VisitListFilterBinding(
                                            filterLayout,
                                            containerAllPdv,
                                            containerRedFlagPdvOnly,
                                            filterLayout
                                        )
                                        missingId = R.id.visit_list_filter_shimmer
                                        val filterShimmer =
                                            ViewBindings.findChildViewById<View>(view, R.id.visit_list_filter_shimmer)
                                        if (filterShimmer != null) {
                                            missingId = R.id.visit_search_toolbar
                                            val toolbarView =
                                                ViewBindings.findChildViewById<View>(view, R.id.visit_search_toolbar)
                                            if (toolbarView != null) {
                                                // The toolbar view must also be a ConstraintLayout;
                                                // it is passed twice to VisitSearchToolbarBinding,
                                                // like the filter layout above.
                                                val toolbarLayout = toolbarView as ConstraintLayout
                                                var toolbarMissingId = R.id.visit_search_close_button
                                                val closeButton = ViewBindings.findChildViewById<ImageView>(
                                                    toolbarView,
                                                    R.id.visit_search_close_button
                                                )
                                                if (closeButton != null) {
                                                    toolbarMissingId = R.id.visit_search_edit_text
                                                    val searchEditText = ViewBindings.findChildViewById<EditText>(
                                                        toolbarView,
                                                        R.id.visit_search_edit_text
                                                    )
                                                    if (searchEditText != null) {
                                                        val footerBinding = VisitSearchToolbarBinding(
                                                            searchEditText,
                                                            closeButton,
                                                            toolbarLayout,
                                                            toolbarLayout
                                                        )
                                                        // The inflated root must be a ConstraintLayout;
                                                        // binding is assigned only after every lookup above
                                                        // has succeeded.
                                                        val root = view as ConstraintLayout
                                                        binding = VisitListBinding(
                                                            root,
                                                            syncView,
                                                            draggableBar,
                                                            counterPanelShimmer,
                                                            counterPanel,
                                                            listBinding,
                                                            filterShimmer,
                                                            footerBinding
                                                        )
                                                        return root
                                                    }
                                                }
                                                // Reached when the close button or the search edit
                                                // text is absent; the message resolves
                                                // toolbarMissingId through the toolbar view's
                                                // resources.
                                                throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        toolbarView.resources.getResourceName(toolbarMissingId)
                                                )
                                            }
                                        }
                                        // Reached when the filter shimmer or the search toolbar is
                                        // absent, and missingId then holds that view's id.
                                        throw NullPointerException(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                            // Reached when a child inside the filter view is absent.
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    filterView.resources.getResourceName(filterMissingId)
                            )
                        }
                    }
                }
            }
        }
        // Reached when a top-level view before the filter view is absent, such as the sync view,
        // draggable bar, counter shimmer, counter panel or the filter view itself.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The watcher must be removed while binding is still set, and before the term is reset, so
     * that resetting does not pass through the field that is being torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.footerBinding.searchEditText.removeTextChangedListener(searchTextWatcher)
        viewModel.setSearchTerm("")
        binding = null
        keyboardHelper?.let {
            KeyboardVisibilityObserver.removeLayoutListener(it)
        }
        keyboardHelper = null
        // Stops a pending animation end from touching the view after binding is null.
        animationListener.restoreFocusOnEnd = false
    }

    /**
     * Registers observers against viewLifecycleOwner, so they stop when this view is destroyed;
     * binding is read non-null here because onCreateView has just assigned it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")
        viewModel.shimmerVisible.observe(
            viewLifecycleOwner,
            SelectedCategoryOrToolbarShimmerObserver(this, 1)
        )
        val binding = binding!!
        val searchEditText = binding.footerBinding.searchEditText
        searchEditText.addTextChangedListener(searchTextWatcher)
        searchEditText.setOnEditorActionListener(ToolbarEditorActionListener(this))
        // The keyboard observer watches the first child of the activity's android.R.id.content
        // container.
        activity?.let { activity ->
            val fragmentContainer = activity.findViewById<View>(android.R.id.content) as ViewGroup
            val rootView = fragmentContainer.getChildAt(0)
            keyboardHelper = KeyboardVisibilityObserver(activity, keyboardCallback, rootView)
        }
        // The search toolbar background must be a TransitionDrawable, or this cast throws; the
        // focus listener receives it.
        val transitionDrawable = binding.footerBinding.searchToolbarLayout.background as TransitionDrawable
        binding.footerBinding.closeButton.setOnClickListener(FragmentClickListener(this, 0))
        searchEditText.setOnFocusChangeListener(SearchFocusListener(this, transitionDrawable))
        viewModel.progressCounter.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 1)
        )
        viewModel.sheetState.observe(
            viewLifecycleOwner,
            FragmentStateObserver(this, 0)
        )
        viewModel.visitFilter.observe(
            viewLifecycleOwner,
            RedFlagFilterObserver(this)
        )
        viewModel.syncResult.observe(
            viewLifecycleOwner,
            EventObserver(SyncResultHandler(this))
        )
        viewModel.daysSinceLastSync.observe(
            viewLifecycleOwner,
            EventObserver(DalnoZoDaysHandler(this))
        )
        syncService.getSink().observe(
            viewLifecycleOwner,
            CategoryToolbarObserver(this, 1)
        )
        viewModel.sheetOffset.observe(
            viewLifecycleOwner,
            app.taskhistory.ui.FragmentStateObserver(this, 1)
        )
        // Both the add-visit click listener and the button's visibility depend on the
        // BDR_PORTFOLIO flag, so with the flag off the button is GONE and has no listener from
        // this code.
        val featureFlags = viewModel.featureFlags
        if (featureFlags.isFeatureEnabled(VisitFlag.BDR_PORTFOLIO)) {
            binding.counterPanel.setAddVisitImageButtonClickListener(OpenBdrPortfolioAction(this))
        }
        searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        // Because this is assigned here, bdrPortfolioLauncher can be used only after onViewCreated
        // has run.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ToolbarResultCallback(this)
        )
        binding.counterPanel.setAddVisitVisibility(
            if (viewModel.featureFlags.isFeatureEnabled(VisitFlag.BDR_PORTFOLIO)) View.VISIBLE else View.GONE
        )
        // The red-flag filter bar is shown only when the view model enables that filter.
        if (viewModel.isRedFlagsFilterEnabled()) {
            binding.listBinding.visitListFilterLayout.show()
        } else {
            binding.listBinding.visitListFilterLayout.hide()
        }
        viewModel.showEmptyStateIfNeeded()
        // The red-flags-only option sets RED_FLAGS_VISITS_ONLY together with its label string,
        // while the all-visits option goes through FunctionOrAllVisitsClickListener.
        binding.listBinding.containerAllPdv.setOnClickListener(FunctionOrAllVisitsClickListener(1, this))
        binding.listBinding.containerRedFlagPdvOnly.setOnClickListener(ActionClickListener(3) { viewModel.setFilter(VisitFilter.RED_FLAGS_VISITS_ONLY, getString(R.string.red_flags_filter_red_flags_only)) })
        binding.syncView.setSyncCallback(TriggerRedFlagsSyncAction(this))
        // The days since the red flags' last sync, counted on the view model's IO dispatcher.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) { DaysSinceLastSyncAction(viewModel).execute() }
        // From here on, the end of any animation using animationListener makes the search field
        // focusable again.
        animationListener.restoreFocusOnEnd = true
    }

    /**
     * When the view model has no search term (null or blank) but the field holds non-blank text,
     * for example "abc" restored with the view, the field is cleared, and the watcher then sends
     * "" to the view model, so the two agree. A non-blank term in the view model leaves the field
     * as it is.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        val searchTerm = viewModel.searchTerm.value
        if (searchTerm.isNullOrBlank()) {
            if (!binding!!.footerBinding.searchEditText.text.toString().isBlank()) {
                clearSearchText()
            }
        }
        super.onViewStateRestored(savedInstanceState)
    }
}
