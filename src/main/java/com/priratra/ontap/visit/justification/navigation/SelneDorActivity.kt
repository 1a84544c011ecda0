/*
 * Runs a two-page justification flow for a visit. Intent extras are read lazily and passed to two
 * SelneDorFragment pages in a ViewPager2 that cannot be swiped. SelneDorViewModel gets the visit
 * id and account name, then starts its init coroutine. Page changes reach the view model's current
 * index and the toolbar through pageChangeListener, and after a restore both are rebuilt from the
 * view model's flowManager. Back presses, the toolbar buttons and exitJustification all check
 * isFirstPage, which follows the pager's scroll state, so they do nothing while a scroll is under
 * way.
 */
package com.priratra.ontap.visit.justification.navigation

import android.app.Activity
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.ToolbarViewPagerBinding
import app.ui.callbacks.TaggedObjectObserver
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar
import com.priratra.ontap.visit.justification.SelneDorFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pager2.FragmentListAdapter
import app.ui.visit.initJustificationCoroutine
import app.ui.visit.sendCanceledAnalyticsCoroutine
import app.ui.visit.SelneDorViewModel
import app.visit5.VisitViewModel

class SelneDorActivity : BaseRefreshTokenActivity() {

    companion object {
        const val FIRST_PAGE_INDEX = 0
    }

    /**
     * A missing extra yields an empty string rather than null, so the fragments and the view model
     * always get a non-null value.
     */
    private val visitId: String by lazy {
        intent?.extras?.getString("VISIT_ID_EXTRA") ?: ""
    }

    private val pocName: String by lazy {
        intent?.extras?.getString("ACCOUNT_NAME_EXTRA") ?: ""
    }

    private val pocLocation: LatLng? by lazy {
        intent?.extras?.getParcelable("POC_LOCATION_EXTRA")
    }

    /**
     * getBoolean returns false for a missing key, so this is null only when the intent or its
     * extras are null.
     */
    private val isGpsCompliant: Boolean? by lazy {
        intent?.extras?.getBoolean("IS_GPS_COMPLIANT_EXTRA")
    }

    private val userLocation: Location? by lazy {
        intent?.extras?.getParcelable("USER_LOCATION_EXTRA")
    }

    private val screenName: String by lazy {
        intent.getStringExtra("SCREEN_NAME") ?: ""
    }

    /**
     * Set only from the scroll state: true while the pager is idle and false while it is dragging
     * or settling. It starts as true before any scroll happens.
     */
    var isFirstPage = true

    private lateinit var binding: ToolbarViewPagerBinding
    private val justification: String by lazy {
        intent?.extras?.getString("JUSTIFICATION") ?: ""
    }
    val viewModel: SelneDorViewModel by viewModel()
    private val locationViewModel: VisitViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // pageChangeListener is declared further down, but as a property initializer it already
        // exists when onCreate runs.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        val justificationFragment = SelneDorFragment()
        justificationFragment.arguments = Bundle().apply {
            putString("VISIT_JUSTIFICATION_ACCOUNT_NAME", pocName)
            // Taken from this activity's visit id
            putString("VISIT_JUSTIFICATION_VISIT_ID", visitId)
            putParcelable("VISIT_JUSTIFICATION_LOCATION", pocLocation)
            putString("VISIT_JUSTIFICATION", justification)
        }
        // The second page gets only the POC location, and no other argument is put in its bundle.
        val locationFragment = SelneDorFragment()
        locationFragment.arguments = Bundle().apply {
            putParcelable("VISIT_JUSTIFICATION_LOCATION", pocLocation)
        }
        binding.viewPager.adapter =
            FragmentListAdapter(
                supportFragmentManager,
                arrayListOf<Fragment>(justificationFragment, locationFragment),
                lifecycle,
            )

        // With swiping off, pages change only through goToPage, called from a back press or the
        // toolbar's left button.
        binding.viewPager.isUserInputEnabled = false

        userLocation?.let {
            locationViewModel.updateCurrentLocation(it)
        }
        viewModel.visitId = visitId
        viewModel.accountName = pocName
        viewModel.viewModelScope.launch(
            block = { viewModel.initJustificationCoroutine(isGpsCompliant, screenName) },
        )

        viewModel.selectedJustification.observe(
            this,
            TaggedObjectObserver(1, this),
        )
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // For example, a smooth scroll from page 1 to page 0 passes through SETTLING, which
            // sets false, and then IDLE sets true again.
            isFirstPage = state == ViewPager2.SCROLL_STATE_IDLE
        }

        override fun onPageSelected(position: Int) {
            viewModel.setCurrentIndex(position)
            updateToolbar(position)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        with(viewModel) {
            // The index is read from flowManager's flow model rather than from the pager. It is
            // then pushed to the view model and to the toolbar, which sets up the toolbar buttons
            // again.
            setCurrentIndex(flowManager.getFlowModel().currentIndex)
            updateToolbar(flowManager.getFlowModel().currentIndex)
        }
    }

    override fun onBackPressed() {
        // On page 0, back exits the flow. On any other page it returns to page 0 only when the
        // pager is idle. During a scroll the press is dropped, and super is never called.
        when {
            binding.viewPager.currentItem == FIRST_PAGE_INDEX -> exitJustification()

            isFirstPage -> goToPage(FIRST_PAGE_INDEX)
        }
    }

    fun goToPage(id: Int) {
        binding.viewPager.setCurrentItem(id, true)
    }

    fun updateToolbar(id: Int) {
        when (id) {
            FIRST_PAGE_INDEX -> binding.toolbar.apply {
                setStepText(
                    BeesForceToolBar.Step.FIRST,
                    getString(R.string.visit_justification_navigation_title),
                )
                setRightButtonAction {
                    exitJustification()
                }
            }

            else -> binding.toolbar.apply {
                // Pages after the first get the ONGOING step and a left button that returns to
                // page 0. Both branches exit through the right button.
                setStepText(
                    BeesForceToolBar.Step.ONGOING,
                    getString(R.string.visit_justification_navigation_title),
                )
                setLeftButtonAction {
                    goToPage(FIRST_PAGE_INDEX)
                }
                setRightButtonAction {
                    exitJustification()
                }
            }
        }
    }

    fun exitJustification() {
        // Does nothing while the pager is scrolling, so neither back nor the toolbar can close the
        // flow mid-animation.
        if (isFirstPage) {
            with(viewModel) {
                // Clears the flow state and unfinished justifications before finishing. Canceled
                // analytics are sent only when a visit to justify is present.
                flowManager.clearAll()
                clearUnfinishedVisitJustificationsUseCase()
                visitToJustify.value?.let { visit ->
                    viewModel.viewModelScope.launch(
                        block = { viewModel.sendCanceledAnalyticsCoroutine(visit) },
                    )
                }
            }
            // The caller receives RESULT_CANCELED with no result data.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
