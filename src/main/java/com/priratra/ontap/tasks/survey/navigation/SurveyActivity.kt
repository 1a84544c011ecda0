/*
 * Runs a step-by-step survey in a ViewPager2 whose swiping is turned off, so pages change only
 * when the view model emits events. onCreate inflates the layout, builds the binding and gets a
 * SurveyViewModel from Koin with SurveyDataBuilder parameters. It then subscribes the
 * EventObserver fields to the view model's live data and launches InitSubTaskCoroutine. Each index
 * from progressLiveData either moves forward, pushing the current page onto flowManager's history,
 * or ends the flow; back presses pop that history. Binding, view model and observers are held only
 * between onCreate and onDestroy, and the `!!` accesses throw outside that window.
 */
package com.priratra.ontap.tasks.survey.navigation

import android.app.Activity
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.dialog.CustomDialog
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar
import app.ui.binding3.ViewPagerScreenBinding
import dialogs.DialogConfig
import event.Event
import events.EventObserver
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import survey.navigation.support.DeleteSurveyAnswersCoroutine
import surveyflow.ErrorDialogDismissAction
import surveyflow.FinishDialogBackAction
import surveyflow.FinishDialogCheckboxAction
import surveyflow.FinishDialogConfirmAction
import survey.navigation.support.FinishFlowCoroutine
import survey.navigation.support.InitSubTaskCoroutine
import surveyflow.SubTasksObserver
import survey.navigation.support.SurveyActivityRefreshInvoker
import survey.navigation.support.SurveyActivityStepInvoker
import survey.navigation.support.SurveyDataBuilder
import survey.navigation.support.SurveyViewModel
import app.survey.task.TaskModel

class SurveyActivity : BaseRefreshTokenActivity() {

    /**
     * Assigned in onCreate and cleared in onDestroy; every `binding!!` below depends on that
     * lifetime.
     */
    internal var binding: ViewPagerScreenBinding? = null
    internal var viewModel8: SurveyViewModel? = null
    /**
     * Each extra is read once from the launching intent on first access; it is null when the
     * intent or its extras are absent.
     */
    internal val taskModel: TaskModel? by lazy {
        intent?.extras?.getParcelable("TASK_MODEL_EXTRA")
    }
    internal val accountName: String? by lazy {
        intent?.extras?.getString("ACCOUNT_NAME_EXTRA")
    }
    /**
     * Bundle.getInt yields 0 for a missing key, so this is null only when there are no extras at
     * all.
     */
    internal val position: Int? by lazy {
        intent?.extras?.getInt("POSITION_EXTRA")
    }
    internal val challengeId: String? by lazy {
        intent?.extras?.getString("CHALLENGE_ID_EXTRA")
    }

    /**
     * Restores the selected options for the current page list before setting the current index,
     * then rebuilds the toolbar for the newly shown page.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel8?.let { vm ->
                vm.subTasksLiveData.value?.let { pages ->
                    vm.flowManager.restoreSelectedOptions(pages)
                }
                vm.flowManager.setCurrentIndex(position)
            }
            updateToolbarForPage()
        }
    }

    private var pageListObserver: SubTasksObserver? = SubTasksObserver(this)

    /**
     * The observers are nullable so onDestroy can drop them; onCreate subscribes only those that
     * are still non-null.
     */
    private var closeAction: EventObserver<Unit>? =
        EventObserver { finish() }
    /**
     * Clears the flow manager's state before reporting RESULT_OK to the caller and closing.
     */
    private var completeAction: EventObserver<Unit>? =
        EventObserver {
            viewModel8?.flowManager?.clearAll()
            setResult(Activity.RESULT_OK)
            finish()
        }
    /**
     * Builds a cancelable finish dialog with a checkbox. The checkbox result, the confirm button
     * and the back button each go to their own action object.
     */
    private var finishDialogAction: EventObserver<Unit>? =
        EventObserver {
            val builder = DialogConfig.Builder()
            builder.title = getString(R.string.subtask_finish_dialog_title)
            builder.message = getString(R.string.subtask_finish_dialog_message)
            builder.cancelable = true
            builder.checkboxTextRes = R.string.subtask_finish_dialog_checkbox
            builder.onResult = FinishDialogCheckboxAction(this@SurveyActivity)
            builder.positiveButtonResId = R.string.subtask_finish_dialog_finish_button
            builder.onPositiveClick = FinishDialogConfirmAction(this@SurveyActivity)
            builder.negativeButtonResId = R.string.subtask_finish_dialog_back_button
            builder.onNegativeClick = FinishDialogBackAction
            val dialog = CustomDialog()
            dialog.customDialogModel = DialogConfig(builder)
            dialog.showDialog(supportFragmentManager)
        }
    /**
     * Elvis binds tighter than ==, so the index is compared with itemCount, or with 0 if there is
     * no adapter. With 5 pages, index 5 ends the flow, while index 3 records the current page and
     * animates to page 3.
     */
    private var pageSelectedAction: EventObserver<Int>? =
        EventObserver { position ->
            // Moving past the last page ends the survey flow
            if (position == binding!!.pager.adapter?.itemCount ?: 0) {
                viewModel8?.let { vm ->
                    if (!vm.getPopupAnswerUseCase()) {
                        vm.finishDialogEvent.value = Event(Unit)
                    } else {
                        vm.viewModelScope.launch { FinishFlowCoroutine(vm).run() }
                    }
                }
            } else {
                // The current page must be pushed before moving, so goToLastPage can later return
                // to it.
                viewModel8?.flowManager?.addPreviousIndex(binding!!.pager.currentItem)
                binding!!.pager.setCurrentItem(position, true)
            }
        }
    private var errorDialogAction: EventObserver<Unit>? =
        EventObserver {
            val builder = DialogConfig.Builder()
            builder.title = getString(R.string.task_justification_dialog_error_title)
            builder.message = getString(R.string.task_justification_dialog_error_message)
            builder.cancelable = true
            builder.neutralButtonResId = R.string.task_justification_dialog_error_button_text
            builder.onNeutralClick = ErrorDialogDismissAction
            val dialog = CustomDialog()
            dialog.customDialogModel = DialogConfig(builder)
            dialog.showDialog(supportFragmentManager)
        }

    /**
     * On the first page this asks before leaving. On any other page it pops the history; when the
     * history is empty, nothing happens.
     */
    override fun onBackPressed() {
        if (binding!!.pager.currentItem == 0) {
            showLeaveDialog()
        } else {
            goToLastPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. A missing toolbar or pager view fails fast with the resource
        // name in the exception.
        val v = layoutInflater.inflate(R.layout.activity_subtask, null, false)
        val toolBar = ViewBindings.findChildViewById<BeesForceToolBar>(v, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(R.id.toolbar)
            )
        val pager = ViewBindings.findChildViewById<ViewPager2>(v, R.id.view_pager_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(R.id.view_pager_container)
            )
        val root = v as ConstraintLayout
        binding = ViewPagerScreenBinding(root, toolBar, pager)
        setContentView(root)

        // The view model receives this activity through SurveyDataBuilder; its surveyData is read
        // below to seed the answer fields.
        val vm = getViewModel<SurveyViewModel>(parameters = SurveyDataBuilder(this))

        viewModel8 = vm.apply {
            // Each observer uses the activity as lifecycle owner, so delivery stops when the
            // activity is destroyed.
            pageListObserver?.let { subTasksLiveData.observe(this@SurveyActivity, it) }
            completeAction?.let { taskUpdatedEvent.observe(this@SurveyActivity, it) }
            closeAction?.let { navigateEvent.observe(this@SurveyActivity, it) }
            finishDialogAction?.let { finishDialogEvent.observe(this@SurveyActivity, it) }
            pageSelectedAction?.let { progressLiveData.observe(this@SurveyActivity, it) }
            errorDialogAction?.let { taskUpdateErrorEvent.observe(this@SurveyActivity, it) }
        }
        // Sets the first-page toolbar before the page callback exists; later pages are handled by
        // pageChangeListener.
        showFirstPageToolbar()

        binding!!.pager.apply {
            registerOnPageChangeCallback(pageChangeListener)
            // With user input disabled, only setCurrentItem calls from the event handlers and back
            // navigation change the page.
            setUserInputEnabled(false)
        }

        // The view-model fields are filled before the init coroutine starts, so it sees the
        // current task id.
        vm.apply {
            currentSubTaskId = surveyData.taskModel.id
            surveyData.taskModel.accountId
            answerText = surveyData.accountName
            answerNote = surveyData.challengeId
            answerIndex = surveyData.position

            // Runs in viewModelScope rather than the activity's scope, so the work is tied to the
            // view model's lifetime.
            vm.viewModelScope.launch { InitSubTaskCoroutine(vm, currentSubTaskId).run() }

            val text = answerText
            val note = answerNote
            val index = answerIndex
            answerText = text
            answerNote = note
            answerIndex = index
        }
    }

    /**
     * Drops all references; any later call that uses binding!! would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        viewModel8 = null
        pageListObserver = null
        closeAction = null
        completeAction = null
        finishDialogAction = null
        pageSelectedAction = null
        errorDialogAction = null
    }

    /**
     * The toolbar is rebuilt from the pager's current item before the superclass restores the
     * saved state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        updateToolbarForPage()
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Not cancelable; the continue button does nothing, so the user stays on the survey.
     */
    fun showLeaveDialog() {
        val builder = DialogConfig.Builder()
        builder.title = getString(R.string.subtask_leave_dialog_title)
        builder.message = getString(R.string.subtask_leave_dialog_message)
        builder.cancelable = false
        builder.positiveButtonResId = R.string.subtask_leave_dialog_continue_button
        builder.onPositiveClick = {}
        builder.negativeButtonResId = R.string.subtask_leave_dialog_leave_button
        // Leaving tracks the cancellation when both the task and the view model exist, then clears
        // flow state and deletes the saved answers. The deletion runs in NonCancellable, so it
        // finishes even if the scope is cancelled as the activity closes.
        builder.onNegativeClick = {
            taskModel?.let { task ->
                viewModel8?.let { vm ->
                    vm.analyticsEvents.trackTaskCanceled(
                        task,
                        NO_COMPLETE,
                        NO_COMPLETE,
                        vm.answerText,
                        vm.answerNote,
                        0
                    )
                }
            }
            viewModel8?.flowManager?.clearAll()
            viewModel8?.let { vm ->
                vm.viewModelScope.launch { withContext(NonCancellable) { DeleteSurveyAnswersCoroutine(vm).run() } }
            }
            finish()
        }
        val dialog = CustomDialog()
        dialog.customDialogModel = DialogConfig(builder)
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * Moves to the most recent index in the history and only then removes it. A null history top
     * leaves the pager unchanged.
     */
    fun goToLastPage() {
        viewModel8?.let { vm ->
            val previous = vm.flowManager.getPreviousIndex()
            previous?.let {
                binding!!.pager.setCurrentItem(it, true)
                viewModel8?.flowManager?.removePreviousIndex()
            }
        }
    }

    /**
     * Page 0 gets the first-page toolbar. Other pages get the ongoing step, with both buttons
     * bound to invokers that hold this activity.
     */
    fun updateToolbarForPage() {
        if (binding!!.pager.currentItem == 0) {
            showFirstPageToolbar()
        } else {
            binding!!.toolBar.apply {

                setStepText(BeesForceToolBar.Step.ONGOING, context.getString(R.string.tasks_toolbar_title))

                setRightButtonAction(SurveyActivityStepInvoker(this@SurveyActivity))

                setLeftButtonAction(
                    SurveyActivityRefreshInvoker(this@SurveyActivity)
                )
            }
        }
    }

    fun showFirstPageToolbar() {
        binding!!.toolBar.apply {
            setStepText(BeesForceToolBar.Step.FIRST, context.getString(R.string.tasks_toolbar_title))
            // On the first page, the right button opens the leave dialog instead of advancing.
            setRightButtonAction { showLeaveDialog() }
        }
    }

    companion object {
        /**
         * Passed as both zero-valued count arguments when a cancelled task is tracked.
         */
        private const val NO_COMPLETE = 0
    }
}
