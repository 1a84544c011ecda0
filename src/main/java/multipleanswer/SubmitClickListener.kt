/*
 * Handles the submit click for a multiple-answer question, reading the checked options from the
 * fragment's adapter. If the question is required and nothing is selected, it reports a failed
 * step to the tracker and shows the error text on the fragment and on every row. Otherwise it
 * calls the fragment's submitAnswer. Then, in the view's lifecycle scope, it saves the adapter's
 * current list through the view model and passes the answer ids to submitAnswers.
 */
package multipleanswer

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.click.AbstractThrottledClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.multiple_answer.MultipleAnswerFragment
import extensions.show
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.survey.task.ErrorType

class SubmitClickListener(private val fragment: MultipleAnswerFragment) : AbstractThrottledClickListener(0) {
    override fun onThrottledClick(view: View) {
        val answerIds = mutableListOf<String>()
        val selectedOptions = fragment.adapter.currentList.filter { it.isChecked }
        for (option in selectedOptions) {
            // A checked option without an id throws here, before anything is submitted.
            answerIds.add(option.optionId!!)
        }
        val surveyAnswer = fragment.buildAnswer()
        if (fragment.required) {
            if (answerIds.isNotEmpty()) {
                fragment.submitAnswer()
                saveAnswerAndProceedToNext(answerIds)
            } else {
                val errorMessage = fragment.getString(R.string.subtask_error_continue)
                // The step position falls back to 0 when the built answer has none.
                fragment.viewModel.analyticsEvents.trackTaskStepFailed(
                    surveyAnswer,
                    surveyAnswer.position ?: 0,
                    surveyAnswer.subTaskCount,
                    fragment.viewModel.surveyQuestionModel.title,
                    fragment.viewModel.surveyQuestionModel.responseType,
                    ErrorType.EMPTY_ANSWER,
                    errorMessage,
                )
                fragment.binding.textViewError.show()
                fragment.adapter.hasError = true
                fragment.adapter.notifyDataSetChanged()
            }
        } else {
            fragment.submitAnswer()
            // An optional question without a selection is saved as a single blank answer
            val answers = answerIds.ifEmpty { listOf("") }
            saveAnswerAndProceedToNext(answers)
        }
    }

    private fun saveAnswerAndProceedToNext(answers: List<String>) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            withContext(fragment.mainDispatcher) {
                val viewModel = fragment.viewModel
                // The full list is saved, unchecked options included, each with its own isChecked
                // state. The id list goes only to submitAnswers.
                val selectedOptions = fragment.adapter.currentList
                viewModel.saveAnswer(selectedOptions)
                fragment.submitAnswers(answers)
            }
        }
    }
}
