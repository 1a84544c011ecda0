/*
 * Backs one free-text survey question: on creation it loads any saved answer off the main thread
 * and publishes it through answer, and it reports failed steps to the task tracker.
 */
package app.survey.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlags
import app.state.SuccessState
import app.survey.task.ErrorType
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionTextAnswerModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import survey.usecases.GetSurveyQuestionTextAnswerUseCase
import survey.usecases.SaveSurveyQuestionTextValueUseCase
import task.tracking.TaskEventTracker
import sydevel.TaskData

class FreeTextAnswerTypeViewModel(
    val surveyQuestion: SurveyQuestionModel,
    val analyticsEvents: TaskEventTracker,
    val getSubTaskTextAnswerUseCase: GetSurveyQuestionTextAnswerUseCase,
    val saveSubTaskTextValueUseCase: SaveSurveyQuestionTextValueUseCase,
    val featureFlags: FeatureFlags
) : ViewModel() {
    val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
    val answer = MutableLiveData<SurveyQuestionTextAnswerModel>()

    init {
        viewModelScope.launch {
            withContext(dispatcherIO) {
                val answerLiveData = getSubTaskTextAnswerUseCase.getTextAnswer(surveyQuestion)
                // Only a successful load is published; any other state leaves answer without a
                // value, and postValue is used because this runs on the IO dispatcher.
                if (answerLiveData is SuccessState) {
                    answer.postValue(answerLiveData.result)
                }
            }
        }
    }

    /**
     * Sends the task's subtask count and size with the question's title and response type, the
     * error and the entered text.
     */
    fun logSubTaskError(taskData: TaskData, subTaskError: ErrorType, answerText: String?) {
        analyticsEvents.trackTaskStepFailed(
            taskData, taskData.subTaskCount, taskData.taskSize,
            surveyQuestion.title, surveyQuestion.responseType, subTaskError, answerText
        )
    }

}
