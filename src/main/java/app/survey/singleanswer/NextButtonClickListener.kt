/*
 * Handles the next tap on the single-answer screen by reading the current options. If the question
 * is required and none is checked, it shows an error, records a failed step and flags every radio
 * button. Otherwise it submits, saves the options on the IO dispatcher in the view model's scope,
 * and passes the selected option id on.
 */
package app.survey.singleanswer

import android.view.View
import androidx.lifecycle.viewModelScope
import app.device.stableHash
import androidx.lifecycle.lifecycleScope
import app.helpers.singletonListOf
import app.survey.task.ErrorType
import app.survey.task.SurveyQuestionOptionAnswerModel
import app.survey.task.mapToOption
import app.ui.click.AbstractThrottledClickListener
import extensions.show
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.single_answer.SingleAnswerFragment
import com.priratra.ontap.uitoolkit.button.BFRadioButton
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NextButtonClickListener(private val mFragment: SingleAnswerFragment) :
    AbstractThrottledClickListener(0) {

    override fun onThrottledClick(view: View) {
        val task = mFragment.buildAnswer()
        val subTask = mFragment.viewModel.surveyQuestionModel
        val viewModel = mFragment.viewModel
        val subTaskOptions = viewModel.answers.value?.mapToOption()
        val selectedSubTaskOption = subTaskOptions?.firstOrNull { it.isChecked }

        if (mFragment.required && selectedSubTaskOption == null) {
            mFragment.binding!!.textViewError.show()
            val errorMessage = mFragment.getString(R.string.subtask_error_continue)

            viewModel.analyticsEvents.trackTaskStepFailed(
                taskModelData = task,
                stepIndex = task.subTaskCount,
                totalSteps = task.taskSize,
                stepLabel = subTask.title,
                answerType = subTask.responseType,
                errorType = ErrorType.EMPTY_ANSWER,
                errorMessage = errorMessage
            )

            // Buttons are found by the stable hash of each option id, which is the same id the
            // answer observer gives each button.
            viewModel.answers.value?.map { it.id }?.forEach { itemId ->
                val answerId = itemId.stableHash()
                mFragment.binding!!.radioGroup.findViewById<BFRadioButton>(answerId).setError(true)
            }
        } else {
            mFragment.submitAnswer()
            mFragment.viewLifecycleOwner.lifecycleScope.launch {
                withContext(mFragment.dispatcherMain) {

                    val answers = viewModel.answers.value?.mapToOption() ?: emptyList()
                    // The save runs in viewModelScope, so it is not tied to the view's lifecycle,
                    // and launch returns without waiting, so submitAnswers below can run before
                    // the save finishes.
                    viewModel.viewModelScope.launch {
                        withContext(viewModel.dispatcherIO) {
                            viewModel.saveSubTaskOptionSelectedUseCase.saveOptionAnswer(
                                SurveyQuestionOptionAnswerModel(
                                    surveyQuestionModel = viewModel.surveyQuestionModel,
                                    options = answers
                                )
                            )
                        }
                    }
                    // With no checked option, which gets here only when the question is not
                    // required, an empty string is passed in place of an option id.
                    mFragment.submitAnswers(singletonListOf(selectedSubTaskOption?.optionId ?: ""))
                }
            }
        }
    }
}
