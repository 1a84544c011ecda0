/*
 * Holds the answer to a numeric survey question for the UI. As soon as the view model is created,
 * it loads the question's saved text answer on the IO dispatcher and posts it into answers for
 * observers. isValidNumber checks typed input against an optional minus sign, digits and an
 * optional fraction, and it also accepts empty input. trackError sends step failures to the task
 * tracker along with the question's title and response type.
 */
package survey.numericanswer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlags
import app.survey.task.ErrorType
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionTextAnswerModel
import app.state.SuccessState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import survey.usecases.GetSurveyQuestionTextAnswerUseCase
import survey.usecases.SaveSurveyQuestionTextValueUseCase
import sydevel.TaskData
import task.tracking.TaskEventTracker
import java.util.regex.Pattern

internal class NumericAnswerTypeViewModel(
    internal val surveyQuestionModel: SurveyQuestionModel,
    internal val analyticsEvents: TaskEventTracker,
    internal val getSubTaskTextAnswerUseCase: GetSurveyQuestionTextAnswerUseCase,
    internal val saveSubTaskTextValueUseCase: SaveSurveyQuestionTextValueUseCase,
    internal val featureFlags: FeatureFlags,
    internal val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * The value stays unset until a load succeeds; postValue is used because the value is set from
     * the IO dispatcher and not from the main thread.
     */
    val answers = MutableLiveData<SurveyQuestionTextAnswerModel>()

    /**
     * Loads the question's saved answer into answers; a non-success result leaves it unset.
     */
    private val savedAnswers: suspend CoroutineScope.() -> Unit = {
        withContext(dispatcherIO) {
            val saved = getSubTaskTextAnswerUseCase.getTextAnswer(surveyQuestionModel)
            if (saved is SuccessState) answers.postValue(saved.result)
        }
    }

    init {
        // The load is tied to viewModelScope, so it is cancelled if the view model is cleared
        // before the load finishes.
        viewModelScope.launch(block = savedAnswers)
    }

    companion object {
        @JvmStatic
        fun isValidNumber(userInputtedText: String): Boolean {
            val pattern = Pattern.compile("^-?(\\d+)([\\.\\,]\\d+)?$")  // accept both "." and "," as decimal separator
            // For example, "-12,5" and "3" pass, while "1.", ".5", "+3" and "1e3" fail, because a
            // separator needs digits on both sides and the only sign allowed is a leading minus.
            return userInputtedText.isEmpty() || pattern.matcher(userInputtedText).matches()
        }
    }

    fun trackError(
        taskData: TaskData,
        subTaskError: ErrorType,
        message: String?
    ) {
        val subTaskCount = taskData.subTaskCount
        val taskSize = taskData.taskSize
        // The counts come from taskData and the question details from this view model, so the
        // error is reported with both the task's and the question's context.
        analyticsEvents.trackTaskStepFailed(
            taskData,
            subTaskCount,
            taskSize,
            surveyQuestionModel.title,
            surveyQuestionModel.responseType,
            subTaskError,
            message
        )
    }

}
