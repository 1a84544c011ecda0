/*
 * Saves the input field's trimmed text, hides the keyboard and submits the answer string passed at
 * construction, all inside the fragment's dispatcher.
 */
package app.survey.listeners

import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.compose.hideKeyboard
import app.helpers.singletonListOf
import com.priratra.ontap.tasks.survey.free_text_answer.FreeTextAnswerFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.survey.task.SurveyQuestionTextAnswerModel

class SaveAnswerCoroutine(
    private val fragment: FreeTextAnswerFragment,
    private val answer: String
) {
    suspend fun run() {
        withContext(fragment.dispatcher) {
            val currentQuestionAnswer = (fragment.binding!!.inputView as EditText).text.toString().trim()
            with(fragment.viewModel) {
                // The save is launched on the view model's scope and not awaited, so submitAnswers
                // can run before it finishes.
                viewModelScope.launch {
                    withContext(dispatcherIO) {
                        saveSubTaskTextValueUseCase.saveTextAnswer(
                            SurveyQuestionTextAnswerModel(
                                surveyQuestion,
                                currentQuestionAnswer
                            )
                        )
                    }
                }
            }
            // The keyboard is hidden only when both view and activity exist; submission happens
            // either way.
            fragment.view?.let {
                fragment.activity?.let { activity ->
                    activity.hideKeyboard(it)
                }
            }
            // Submits the constructor value, which may differ from the trimmed text just saved.
            fragment.submitAnswers(singletonListOf(answer))
        }
    }
}
