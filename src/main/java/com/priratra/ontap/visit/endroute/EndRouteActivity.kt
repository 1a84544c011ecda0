/*
 * Runs an end-route flow as a series of pages in a ViewPager2 with swiping turned off, so the page
 * changes only through setPage, which the back handler calls. On each page selection, flowManager
 * restores the selected options from the current visits list, records the new index, and the
 * toolbar's title and button actions are rebuilt for that position. The scroll-state callbacks set
 * isOnFirstPage, and both back navigation and cancelling check it, so neither acts while the pager
 * is moving. Cancelling resets unfinished visit statuses and flow state, then logs the event, and
 * only after that finishes with RESULT_CANCELED.
 */
package com.priratra.ontap.visit.endroute

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar.Step
import app.ui.callbacks.ActivityDataObserver
import ui.binding.JustificationActivityBinding
import status.VisitStatus
import app.endroute.ui.EndRouteViewModel
import app.endroute.ui.JustificationResultHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import events.EventObserver

class EndRouteActivity : BaseRefreshTokenActivity(), ViewPager.OnPageChangeListener {
    /**
     * Runs the same steps as pageChangeCallback.onPageSelected: restore options first, then set
     * the index, then refresh the toolbar.
     */
    override fun onPageSelected(position: Int) {
        endRouteViewModel.apply {
            visitsLiveData.value?.also { flowManager.restoreSelectedOptions(it) }
            flowManager.setCurrentIndex(position)
            updateToolbar(position)
        }
    }

    lateinit var binding: JustificationActivityBinding

    private val endRouteViewModel: EndRouteViewModel by viewModel()

    /**
     * True means the last reported scroll state was idle; both scroll-state callbacks overwrite
     * it.
     */
    internal var isOnFirstPage = true
    /**
     * Read once, on first access; a missing extras bundle or key gives 0.
     */
    private val totalVisitsCounter by lazy {
        intent?.extras?.getInt("TOTAL_VISITS_COUNTER") ?: 0
    }
    private val totalVisitsWithRedFlags by lazy {
        intent?.extras?.getInt("TOTAL_VISITS_WITH_RED_FLAGS") ?: 0
    }

    /**
     * 0 is the ViewPager idle scroll state.
     */
    override fun onPageScrollStateChanged(i: Int) {
        isOnFirstPage = (i == 0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JustificationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.vpPager.apply {
            registerOnPageChangeCallback(pageChangeCallback)
            // With user input off, only setPage changes the page, which keeps the reset-on-back
            // logic on the one path that can move backwards.
            isUserInputEnabled = false

        }
        endRouteViewModel.visitsLiveData.observe(
            this,
            ActivityDataObserver(2, this)
        )
        endRouteViewModel.resultLiveData.observe(this, EventObserver(JustificationResultHandler(this)))
        endRouteViewModel.apply {
            routeStartTime = totalVisitsCounter.toLong()
            routeOrder = totalVisitsWithRedFlags
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, which the view model survives, so
        // flowManager is cleared there too.
        endRouteViewModel.flowManager.clearAll()
    }

    fun cancelRoute() {
        // Does nothing unless the pager is idle, or the last onPageScrollStateChanged call reported the idle state.
        if (isOnFirstPage) {
            endRouteViewModel.clearUnfinishedEndRouteVisitsStatusUseCase.invoke()
            endRouteViewModel.flowManager.clearAll()
            // setResult and finish run only inside onComplete, so the activity stays open until
            // the logging call reports back.
            endRouteViewModel.logCanceledEvent(currentPosition(), onComplete = {
                this@EndRouteActivity.setResult(Activity.RESULT_CANCELED)
                this@EndRouteActivity.finish()

            })
        }
    }

    /**
     * Enabled from creation, so it takes every system back press while the activity is started.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Example: on page 2, back resets that page's visit justification and moves to page 1;
            // on page 0, back cancels the whole route.
            when (currentPosition() > DEFAULT_PAGE_INDEX) {
                true -> {
                    if (isOnFirstPage) {
                        // getOrNull skips the reset when the page index has no matching visit, but
                        // the page still moves back.
                        endRouteViewModel.visitsLiveData.value?.getOrNull(currentPosition())
                            ?.also {
                                it.endRouteJustificationModel?.apply {
                                    // Clearing the text, status and time returns the visit to an
                                    // unjustified state before its page is left.
                                    routeFinishJustification = ""
                                    status = VisitStatus.PENDING
                                    justificationDateTime = null
                                }
                            }
                        setPage(currentPosition() - 1)
                    }
                }

                else -> cancelRoute()
            }
        }
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Dragging or settling states block back and cancel until the pager comes to rest.
            isOnFirstPage = (state == ViewPager2.SCROLL_STATE_IDLE)
        }

        override fun onPageSelected(position: Int) {
            endRouteViewModel.apply {
                visitsLiveData.value?.also { flowManager.restoreSelectedOptions(it) }
                flowManager.setCurrentIndex(position)
                updateToolbar(position)
            }
        }
    }

    fun endRouteViewModel(): EndRouteViewModel = endRouteViewModel

    val viewModel: EndRouteViewModel get() = endRouteViewModel

    fun onEndRouteCancelClicked() {
        cancelRoute()
    }
    fun currentPosition() = binding.vpPager.currentItem
    /**
     * Returns 0 when no adapter is set.
     */
    fun pageCount() = binding.vpPager.adapter?.itemCount ?: 0
    /**
     * Ignores a target outside the pages or a missing adapter; with 4 pages, setPage(4) and
     * setPage(-1) do nothing, and valid moves animate.
     */
    fun setPage(int: Int) {
        binding.vpPager.adapter?.itemCount.also {
            if (it != null) {
                if (int in 0 until it)
                    binding.vpPager.setCurrentItem(int, true)
            }
        }
    }

    /**
     * Branches are checked top to bottom, so the first match wins; with 3 visits and 4 pages,
     * position 3 takes the visits-size branch, not pageCount() - 1.
     */
    fun updateToolbar(position: Int) {
        when (position) {
            endRouteViewModel().visitsLiveData.value?.size ?: 0 -> {
                binding.justificationToolBar.apply {
                    setStepText(
                        Step.ONGOING,
                        getString(R.string.end_route_toolbar_title_last)
                    )
                    setRightButtonAction {
                        cancelRoute()
                    }
                    setLeftButtonAction {
                        // Reuses the back handler, so the left button follows the same idle check
                        // and reset.
                        onBackPressedCallback.handleOnBackPressed()
                    }
                }
            }

            DEFAULT_PAGE_INDEX -> {
                binding.justificationToolBar.apply {
                    setStepText(
                        Step.ONGOING,
                        getString(R.string.end_route_toolbar_title_default, 1, pageCount() - 1)
                    )
                    setRightButtonAction {
                        cancelRoute()
                    }
                    setLeftButtonAction {
                        // On the first page both buttons cancel the route.
                        cancelRoute()
                    }
                }
            }

            pageCount() - 1 -> {
                binding.justificationToolBar.apply {
                    setStepText(
                        Step.FIRST,
                        getString(R.string.end_route_toolbar_title_default, position, pageCount() - 1)
                    )
                    setRightButtonAction {
                        cancelRoute()
                    }
                    setLeftButtonAction {
                        onBackPressedCallback.handleOnBackPressed()
                    }
                }
            }

            else -> {
                binding.justificationToolBar.apply {
                    setStepText(
                        Step.ONGOING,
                        getString(R.string.end_route_toolbar_title_default, position + 1, pageCount() - 1)
                    )
                    setRightButtonAction {
                        cancelRoute()
                    }
                    setLeftButtonAction {
                        onBackPressedCallback.handleOnBackPressed()
                    }
                }
            }
        }

    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
        const val defaultFlag = 0
    }
}
