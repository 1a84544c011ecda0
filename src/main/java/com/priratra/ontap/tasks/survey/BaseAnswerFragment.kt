/*
 * Base class for the survey answer screens. It reads its question from the fragment arguments and
 * shares one SurveyViewModel, resolved through Koin, with the hosting activity. Subclasses call
 * bindSubtaskView only after onViewCreated has found the title view. Later, submitAnswers either
 * moves the shared flow to the next index or ends the survey. A finishEvent from the view model
 * comes back to the screen through goBackAction.
 */
package com.priratra.ontap.tasks.survey

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import event.Event
import resolver.KoinViewModelResolver
import koinscope.KoinFragmentExt
import survey.navigation.support.SurveyViewModel
import app.survey.task.SurveyQuestionModel as SubTask
import sydevel.TaskData

@Instrumented
abstract class BaseAnswerFragment : Fragment(), TraceFieldInterface {
    private val answerBundleKey = "ANSWER_BUNDLE"
    /** The arguments' key of the subtask, for the fragments that build their arguments. */
    val ANSWER_ID_KEY get() = answerBundleKey
    /**
     * Lazy, so the arguments are read on first access rather than at construction, before they are
     * attached. Gives null when there are no arguments or the key is absent.
     */
    private val subtaskLazy = lazy { arguments?.getParcelable<SubTask>(answerBundleKey) }
    protected val subtask by subtaskLazy
    protected lateinit var textViewSubtaskTitle: TextView
    /**
     * Stays true until bindSubtaskView copies the question's flag, and stays true when there is no
     * subtask.
     */
    var required: Boolean = true

    abstract fun goBackAction()

    /**
     * Takes the task model, answer text and note from the shared view model. The other fields get
     * fixed values.
     */
    fun buildAnswer(): TaskData {
           return TaskData(viewModel.taskModel, "", viewModel.answerText, viewModel.answerNote, 0, 0, 0, "null")
    }

    private val surveyScope = KoinFragmentExt.getKoinScope(this)
    /**
     * ownerProducer returns the activity, so every answer fragment in it gets the same
     * SurveyViewModel. The factory runs only on first access, which needs the fragment to be
     * attached.
     */
    private val viewModelLazy = viewModels<SurveyViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            KoinViewModelResolver.resolve(
                requireActivity(),
                SurveyViewModel::class,
                null,
                null,
                surveyScope
            )
        }
    )
    private val viewModel by viewModelLazy

    /**
     * Null answers are dropped before the next position is asked for. The current question is
     * looked up by the flow's current index and is null while subTasksLiveData holds no list.
     */
    fun submitAnswers(answerArray: List<String?>) {

        val currentIndex =
            viewModel.flowManager.getFlowModel().currentIndex

        val nextIndex: Int? = viewModel.getNextSubTaskIndexUseCase.getNextPosition(
            answers = answerArray.filterNotNull(),
            currentPosition = currentIndex,
            currentSurveyQuestionModel = viewModel.subTasksLiveData.value?.get(currentIndex)
        )

        // A null next index ends the survey. If getPopupAnswerUseCase returns false, a finish
        // dialog event fires; otherwise the answer is saved at once.
        if (nextIndex == null) {
            if (!viewModel.getPopupAnswerUseCase()) {
                viewModel.finishDialogEvent.setValue(Event(Unit))
            } else {
                viewModel.saveTaskAnswer()
            }
        } else {
            // postValue lets this run off the main thread; the index is delivered later, not at
            // once.
            viewModel.progressLiveData.postValue(Event(nextIndex))
        }
    }

    override fun _nr_setTrace(trace: Trace?) {}

    protected fun navigateBack() {
        (activity as SurveyActivity).goToLastPage()
    }

    /**
     * Needs textViewSubtaskTitle, so call it only after onViewCreated. It does nothing when the
     * subtask is null.
     */
    protected fun bindSubtaskView() {
        this.apply {
            subtask?.let {
                required = it.isRequired
                textViewSubtaskTitle.text = it.title
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textViewSubtaskTitle = view.findViewById(R.id.textView_subtask_title)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            goBackAction()
        }
    }

    companion object {
        /** The constant the answer screens' Java observer reads. */
        const val DEFAULT_VALUE = 0
    }
}
