/*
 * Shows the visit list in a RecyclerView and wires its cards, scroll-to-top button and filters to
 * shared view models. onCreateView binds the views by hand and registers the result launcher and
 * back handler, and onViewCreated builds the adapter and its observers. onResume adds observers
 * that onPause removes again, so each resume starts with one set of observers. Card actions hide
 * the keyboard and hand off to VisitHelpers. The binding exists only between onCreateView and
 * onDestroyView, and the `!!` accesses rely on that window.
 */
package com.priratra.ontap.visit.visitlist

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import tracking.PriroRexTracker
import app.features3.ConfigGateFlag
import app.featureflags.FeatureFlags
import app.fragment.nav.VisitHelpers
import app.helpers.LayoutUtils
import navigation.NavigationContract
import app.ui.binding2.VisitListNavigator
import fragmentext.hideKeyboard
import app.visit3.Visit
import app.visit5.VisitViewModel
import app.visitlist.callbacks.VisitListAdapter
import app.visitlist.callbacks.VisitListBackCallback
import app.visitlist.callbacks.VisitListScrollListener
import app.visitlist.callbacks.VisitListViewModel
import app.visitlist.callbacks.VisitsObserver
import callbacks2.LocationCallback
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.visit.common.view.ItemVisitCardExpandedView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import source.CheckInSource

class VisitListFragment : Fragment() {

    val listViewModel: VisitListViewModel by viewModel()

    val visitViewModel: VisitViewModel by sharedViewModel()

    private val configProvider: PriroRexTracker by inject()

    val featureToggles: FeatureFlags by inject()

    private val bottomNavViewModel: NavigationContract by inject()

    private val profileViewModel: LocationCallback by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView; any `binding!!` outside that window
     * throws.
     */
    @JvmField var binding: VisitListNavigator? = null
    /**
     * Assigned only in onCreateView; the card actions read it, so using them before the view is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var galriBexLauncher: ActivityResultLauncher<Intent>
    @JvmField var adapter: VisitListAdapter? = null
    /**
     * Set in onViewCreated and read by checkScrollToTopButtonVisibility, which must not run
     * earlier.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_visit_list, container, false)
        // Bind the required child views; the first one missing is reported
        var missingId = R.id.back_top_btn
        val backTopBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.back_top_btn)
        if (backTopBtn != null) {
            // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException
            // is thrown.
            val root = view as ConstraintLayout
            missingId = R.id.recyclerview_visit_list
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview_visit_list)
            if (recyclerView != null) {
                missingId = R.id.state_visit_list
                val stateLayout = ViewBindings.findChildViewById<StateLayout>(view, R.id.state_visit_list)
                if (stateLayout != null) {
                    binding = VisitListNavigator(root, backTopBtn, recyclerView, stateLayout)
                    // Result launchers must be registered before the fragment is started, and
                    // onCreateView meets that.
                    galriBexLauncher = VisitHelpers.registerFilterLauncher(this, visitViewModel)
                    // Tied to viewLifecycleOwner, so the callback is removed when the view is
                    // destroyed and is not added twice on recreation.
                    activity?.onBackPressedDispatcher?.addCallback(
                        viewLifecycleOwner,
                        VisitListBackCallback(this)
                    )
                    // With the bottom bar on, the button is raised by spacing_88 and the list gets
                    // spacing_184 of bottom padding; getDimension gives float pixels, which toInt
                    // truncates.
                    if (featureToggles.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
                        LayoutUtils.setBottomMargin(binding!!.backTopBtn, resources.getDimension(R.dimen.spacing_88))
                        val paddingInPixels = resources.getDimension(R.dimen.spacing_184).toInt()
                        binding!!.recyclerviewVisitList.setPadding(0, 0, 0, paddingInPixels)
                    }
                    return binding!!.root
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that lookup's ID, so a
        // missing RecyclerView reports recyclerview_visit_list.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The RecyclerView's adapter is detached while binding is still set, so nothing keeps the
        // adapter once the view is gone.
        adapter = null
        binding?.recyclerviewVisitList?.adapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // onResume registers new observers each time, so they are removed here to avoid
        // stacking observers.
        visitViewModel.visitsLiveData.removeObservers(viewLifecycleOwner)
        visitViewModel.answerLiveData.removeObservers(viewLifecycleOwner)
        visitViewModel.fragmentLiveData.removeObservers(viewLifecycleOwner)
        // The sink observer is added in onResume only under this same flag, so the removal follows
        // the same condition.
        if (featureToggles.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            bottomNavViewModel.getSink().removeObservers(viewLifecycleOwner)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        // With the flag on, the selection follows every sink value; with it off, it is read once
        // from visitFilterTerm.
        if (featureToggles.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            bottomNavViewModel.getSink().observe(viewLifecycleOwner) {
                updateSelectedPoc(it)
            }
        } else {
            updateSelectedPoc(visitViewModel.visitFilterTerm)
        }

        // If the list has loaded, its Visit items are copied into mutableVisits; other item types
        // are dropped, and nothing happens while the value is null.
        listViewModel.visitListLiveData.value?.let { items ->
            visitViewModel.mutableVisits.value = items.filterIsInstance<Visit>()
        }
        visitViewModel.visitsLiveData.observe(viewLifecycleOwner, VisitsObserver(this))
        // Any answer change redraws every row rather than the affected card.
        visitViewModel.answerLiveData.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        visitViewModel.fragmentLiveData.observe(viewLifecycleOwner) {
            updateSelectedPoc(visitViewModel.visitFilterTerm)
        }
    }

    fun updateSelectedPoc(pocId: String?) {
        // Null only clears the selection; a non-null id also collapses all cards and becomes
        // screenName. While the adapter is null, only screenName changes.
        if (pocId == null) {
            adapter?.selectedPocId = null
        } else {
            adapter?.selectedPocId = pocId
            adapter?.collapseAll()
            listViewModel.screenName = pocId
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here, before onResume runs, so the updateSelectedPoc calls in onResume find an
        // adapter.
        adapter = VisitListAdapter(
            listViewModel = listViewModel,
            isItemExpanded = itemStateHandler,
            clickEvents = cardCallbacks,
        )
        layoutManager = LinearLayoutManager(activity)
        val recyclerView = binding!!.recyclerviewVisitList
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        binding!!.backTopBtn.setOnClickListener {
            binding?.recyclerviewVisitList?.smoothScrollToPosition(0)
        }
        binding!!.recyclerviewVisitList.addOnScrollListener(VisitListScrollListener(this))

        listViewModel.visitListLiveData.observe(viewLifecycleOwner, app.ui.callbacks2.CartErrorOrVisitListObserver(this, 1))
        // The emitted value is ignored; each emission stops any fling and then smooth-scrolls to
        // the first item.
        listViewModel.scrollPosition.observe(viewLifecycleOwner) {
            binding?.let { binding ->
                binding.recyclerviewVisitList.stopScroll()
                binding.recyclerviewVisitList.smoothScrollToPosition(0)
            }
        }
        // A filter change jumps to the top without animation.
        visitViewModel.visitFilter.observe(viewLifecycleOwner) {
            binding?.recyclerviewVisitList?.scrollToPosition(0)
        }
    }

    /**
     * Passed to the adapter as isItemExpanded; the visit is not used, and the button is re-checked
     * 350 ms later.
     */
    private val itemStateHandler: ((visit: Visit) -> Unit) = { visit ->
        hideKeyboard()
        checkScrollToTopButtonVisibility(350)
    }

    /**
     * Each action hides the keyboard and delegates to VisitHelpers with the "Visit List" label;
     * directionsAction also needs binding!!.root, so it throws if called after the view is
     * destroyed.
     */
    private val cardCallbacks = ItemVisitCardExpandedView.ClickEvents(
        startVisitAction = { visit ->
            hideKeyboard()
            VisitHelpers.startVisit(this, visitViewModel, visit, galriBexLauncher, CheckInSource.VISIT_LIST, "Visit List")
        },
        detailsAction = { visit ->
            hideKeyboard()
            VisitHelpers.viewPoc(this, visitViewModel, visit, configProvider, galriBexLauncher, "Visit List")
        },
        reviewAction = { visit ->
            hideKeyboard()
            VisitHelpers.onVisitFinished(this, visitViewModel, visit, configProvider, galriBexLauncher, "Visit List")
        },
        justificationAction = { visit ->
            hideKeyboard()
            VisitHelpers.startSelneDor(this, visitViewModel, visit, 222, "Visit List")
        },
        directionsAction = { visit ->
            hideKeyboard()
            VisitHelpers.openMapsForVisit(this, profileViewModel, visitViewModel, visit, binding!!.root, "Visit List")
        },
    )

    fun checkScrollToTopButtonVisibility(duration: Long) {
        // The coroutine runs in the view lifecycle scope, so it is cancelled with the view;
        // reading viewLifecycleOwner with no view throws.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(duration)
            // A value of 0 means the top is showing, and -1 (an empty list) falls in the same
            // branch. For example, 0 fades the button to alpha 0 over 250 ms and makes it
            // unclickable, while 5 fades it back in and makes it clickable.
            if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                binding!!.backTopBtn
                    .animate()
                    .alpha(0f)
                    .setDuration(250L)
                    .start()
                binding!!.backTopBtn.isClickable = false
            } else {
                binding!!.backTopBtn
                    .animate()
                    .alpha(1f)
                    .setDuration(250L)
                    .start()
                binding!!.backTopBtn.isClickable = true
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
