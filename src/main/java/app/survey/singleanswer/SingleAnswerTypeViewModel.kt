/*
 * Holds one survey question with the tracker and use cases used to load and save its answer, and
 * two LiveData fields: answers carries the option list shown as radio buttons and read on next,
 * and saveResult carries a stored answer when one is found.
 */
package app.survey.singleanswer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionOptionAnswerModel
import app.survey.task.TaskOptionModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import survey.usecases.GetSurveyQuestionOptionAnswerUseCase
import survey.usecases.SaveSurveyQuestionOptionSelectedUseCase
import task.tracking.TaskEventTracker

class SingleAnswerTypeViewModel(
    val surveyQuestionModel: SurveyQuestionModel,
    val analyticsEvents: TaskEventTracker,
    val getSubTaskOptionAnswerUseCase: GetSurveyQuestionOptionAnswerUseCase,
    val saveSubTaskOptionSelectedUseCase: SaveSurveyQuestionOptionSelectedUseCase
) : ViewModel() {

    val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
    val saveResult = MutableLiveData<SurveyQuestionOptionAnswerModel>()
    val answers = MutableLiveData<List<TaskOptionModel>>()
}
