/*
 * Hosts the task-justification flow in a ViewPager2 whose swipes are off, so pages change only
 * through goToPage and its callers. onCreate builds the view model, passes false to
 * setMelreRioFlagStatusUseCase, and starts fetching the tasks to justify for the account and visit
 * in the intent. It then observes the result with a FragmentObserver and errors with an
 * ErrorObserver. Each page change syncs the view model's flowManager and rebuilds the toolbar.
 * Navigation and cancelling are ignored while the pager scrolls. Cancelling tracks an analytics
 * event, hands the visit id to updateOpenVisitJustificationsToAvailableUseCase and finishes with
 * RESULT_CANCELED.
 */
package com.priratra.ontap.tasks.melrerio.navigation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar
import ui.binding.JustificationActivityBinding
import app.fragmentcallbacks.FragmentObserver
import kotlinx.coroutines.launch
import observers.ErrorObserver
import koinscope.KoinFragmentExt.getScope as componentScopeOf
import androidx.lifecycle.viewModelScope
import app.melrerio.viewmodel.fetchTasksToJustifyContinuation
import app.melrerio.viewmodel.FinishActivityAction
import app.melrerio.viewmodel.JustificationAnswersProvider
import app.melrerio.viewmodel.LastPageRightButtonAction
import app.melrerio.viewmodel.NavigateToNextTaskAction
import app.melrerio.viewmodel.OngoingPageLeftButtonAction
import app.melrerio.viewmodel.OngoingPageRightButtonAction
import app.melrerio.viewmodel.OnSaveResultHandler
import app.melrerio.viewmodel.MelreRioType
import app.melrerio.viewmodel.MelreRioViewModel
import app.melrerio.viewmodel.ViewModelResolver
import app.melrerio.viewmodel.ViewModelStoreProvider
import app.landavia.MelreRioOption

class MelreRioActivity : BaseRefreshTokenActivity() {
    /**
     * Each extra falls back to an empty string, or 0 for the count, when the intent or key is
     * missing.
     */
    internal val accountId by lazy {
        intent?.extras?.getString("ACCOUNT_ID_EXTRA") ?: ""
    }
    internal val visitId by lazy {
        intent?.extras?.getString("VISIT_ID_EXTRA") ?: ""
    }
    internal val totalTasks by lazy {
        intent?.extras?.getInt("TOTAL_TASKS_EXTRA") ?: 0
    }
    internal val accountName by lazy {
        intent?.extras?.getString("ACCOUNT_NAME_EXTRA") ?: ""
    }
    internal val challengeId by lazy {
        intent?.extras?.getString("CHALLENGE_ID_EXTRA") ?: ""
    }

    /**
     * Exposed as plain fields without accessors, so Java callers read them directly.
     */
    @JvmField internal val fragmentList = arrayListOf<MelreRioOption>()
    @JvmField internal var viewModel: MelreRioViewModel? = null
    @JvmField internal var binding: JustificationActivityBinding? = null

    /**
     * False while the pager is dragging or settling, so page moves and cancelling requested
     * mid-scroll are dropped.
     */
    internal var canNavigate = true

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            canNavigate = state == ViewPager2.SCROLL_STATE_IDLE
        }

        // Restores the saved option choices for the loaded tasks before moving the flow's current
        // index, then refreshes the toolbar for the new page.
        override fun onPageSelected(position: Int) {
            viewModel?.apply {
                tasksToJustifyState.value?.let {
                    flowManager.restoreSelectedOptions(it.tasksToJustify)
                }

                flowManager.setCurrentIndex(position)
            }

            updateToolbar(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = JustificationActivityBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        pendingRequestId = "MelreRioActivity"

        val parameters = JustificationAnswersProvider(this)
        val scope = componentScopeOf(this)
        val factoryProducer = ViewModelResolver(this, parameters, scope)
        val storeProducer = ViewModelStoreProvider(this)
        val factory = factoryProducer.invoke()
        val store = storeProducer.invoke()
        viewModel = factory

        binding!!.vpPager.apply {
            // Swipes are off, so every page change passes through goToPage's bounds check.
            isUserInputEnabled = false
            registerOnPageChangeCallback(pageChangeListener)
        }

        viewModel?.apply {
            setMelreRioFlagStatusUseCase.onResult(false)

            // The fetch runs in viewModelScope, which ends when the view model is cleared, not
            // when this activity is destroyed.
            viewModelScope.launch {
                fetchTasksToJustifyContinuation(accountId, visitId)
            }
        }

        // The observers are tied to this activity's lifecycle, so they stop receiving updates once
        // it is destroyed.
        viewModel?.tasksToJustifyState?.observe(this@MelreRioActivity, FragmentObserver(1, this))
        viewModel?.errorState?.observe(
            this@MelreRioActivity,
            ErrorObserver(
                OnSaveResultHandler(this)
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
        viewModel = null
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Rebuilds the toolbar from the index the flowManager holds, before the framework restores
        // view state.
        updateToolbar(viewModel?.flowManager?.getFlowModel()?.currentIndex!!)

        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onBackPressed() {
        // Back never closes the screen directly: on page 0, goToPage gets -1, rejects it, and
        // nothing happens.
        goToPreviousPage()
    }

    internal fun submitAndClose() {
        if (canNavigate) {
            // The flow's stored state is cleared before the analytics event reads the current page
            // and tasks.
            viewModel?.flowManager?.clearAll()

            viewModel?.apply {
                val currentId = currentPage()

                // The analytics type is CONFIRMATION when the view model treats the current page
                // as the confirmation page, else JUSTIFICATION.
                val typeToTrack = if (isConfirmationPage(currentId)) {
                    MelreRioType.CONFIRMATION
                } else {
                    MelreRioType.JUSTIFICATION
                }

                analyticsEvents.trackCanceled(
                    accountId,
                    visitId,
                    this.getCurrentTasks()?.size ?: 0,
                    this.pocIndex,
                    currentId,
                    typeToTrack.type,
                    pocName,
                    challengeId
                )
            }

            viewModel?.let {
                it.updateOpenVisitJustificationsToAvailableUseCase.onError(it.visitId)
            }

            // The caller receives RESULT_CANCELED with no data.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    internal fun currentPage() = binding!!.vpPager.currentItem

    /**
     * Returns 0 before an adapter is set, which makes goToPage and the toolbar labels treat the
     * pager as empty.
     */
    internal fun getViewPagerSize() = binding!!.vpPager.adapter?.itemCount ?: 0

    internal fun goToPreviousPage() {
        if (canNavigate) {
            goToPage(currentPage() - 1)
        }
    }

    internal fun goToNextPage() {
        if (canNavigate) {
            goToPage(currentPage() + 1)
        }
    }

    internal fun goToPage(index: Int) {
        binding!!.vpPager.adapter?.let {
            // Out-of-range indexes are ignored; with 5 pages, index 5 or -1 leaves the pager where
            // it is.
            if (index >= 0 && index < it.itemCount) {
                binding!!.vpPager.setCurrentItem(index, true)
            }
        }
    }

    /**
     * The label's total is the page count minus one. With 4 pages, index 0 shows 1 of 3 and index
     * 2 shows 3 of 3. The last index, 3, also shows 3 of 3, because that branch passes the index
     * itself instead of index + 1.
     */
    fun updateToolbar(index: Int) {
        binding!!.justificationToolBar.apply {
            if (index == 0) {
                setStepText(
                    BeesForceToolBar.Step.FIRST,
                    context.getString(
                        R.string.task_justification_label,
                        index + 1,
                        getViewPagerSize() - 1
                    )
                )
                // On the first page only the right button is set; the left button keeps whatever
                // action it had before.
                setRightButtonAction(
                    FinishActivityAction(this@MelreRioActivity)
                )
            } else if (index == getViewPagerSize() - 1) {
                setStepText(
                    BeesForceToolBar.Step.FIRST,
                    context.getString(R.string.task_justification_label, index, getViewPagerSize() - 1)
                )
                // On the last page the right button gets the last-page action, and the left button
                // gets NavigateToNextTaskAction.
                setRightButtonAction(LastPageRightButtonAction(this@MelreRioActivity))
                setLeftButtonAction(NavigateToNextTaskAction(this@MelreRioActivity))
            } else {
                setStepText(
                    BeesForceToolBar.Step.ONGOING,
                    context.getString(
                        R.string.task_justification_label,
                        index + 1,
                        getViewPagerSize() - 1
                    )
                )
                // Middle pages use the ongoing step style with their own pair of button actions.
                setRightButtonAction(OngoingPageRightButtonAction(this@MelreRioActivity))
                setLeftButtonAction(OngoingPageLeftButtonAction(this@MelreRioActivity))
            }
        }
    }

    companion object {
        /** The pager's first page, as the screen's Java observer reads it. */
        const val INITIAL_PAGE = 0
    }
}
