/*
 * Loads and saves the answers to one survey question off the main thread. fetchAnswers asks the
 * get use case for stored answers. On SuccessState it publishes them on answersLiveData, and on
 * EmptyState it publishes the question itself on questionLiveData. Any other state posts nothing.
 * saveAnswer wraps the given options and the question in one answer model and passes it to the
 * save use case.
 */
package multipleanswer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.survey.task.OptionModel
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionOptionAnswerModel
import app.state.EmptyState
import app.state.SuccessState
import task.tracking.TaskEventTracker
import survey.usecases.GetSurveyQuestionOptionAnswerUseCase
import survey.usecases.SaveSurveyQuestionOptionSelectedUseCase

class MultipleAnswerTypeViewModel(
    val surveyQuestionModel: SurveyQuestionModel,
    val analyticsEvents: TaskEventTracker,
    val getSubTaskOptionAnswerUseCase: GetSurveyQuestionOptionAnswerUseCase,
    val saveSubTaskOptionSelectedUseCase: SaveSurveyQuestionOptionSelectedUseCase,
) : ViewModel() {

    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO

    val questionLiveData: MutableLiveData<SurveyQuestionModel> = MutableLiveData()
    val answersLiveData: MutableLiveData<SurveyQuestionOptionAnswerModel> = MutableLiveData()

    fun fetchAnswers() {
        viewModelScope.launch {
            withContext(dispatcherIO) {
                val result = getSubTaskOptionAnswerUseCase.getOptionAnswer(surveyQuestionModel)
                if (result is SuccessState) {
                    // postValue is used because this block runs on the IO dispatcher, not the main
                    // thread.
                    answersLiveData.postValue(result.result)
                } else if (result is EmptyState) {
                    questionLiveData.postValue(surveyQuestionModel)
                }
            }
        }
    }

    suspend fun saveAnswer(answers: List<OptionModel>) {
        // The save runs in a new coroutine in viewModelScope, so this returns once that coroutine
        // is launched, not when the save finishes.
        viewModelScope.launch {
            withContext(dispatcherIO) {
                saveSubTaskOptionSelectedUseCase.saveOptionAnswer(
                    model = SurveyQuestionOptionAnswerModel(
                        surveyQuestionModel = surveyQuestionModel,
                        options = answers,
                    ),
                )
            }
        }
    }
}
