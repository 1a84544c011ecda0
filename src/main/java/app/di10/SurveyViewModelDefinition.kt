package app.di10

import app.navigation.flow.NavigationFlowManager
import app.survey.task.SurveyQuestionModel
import org.koin.core.definition.Definition
import survey.navigation.support.SurveyViewModel
import survey.usecases.CheckTaskStatusUseCase
import survey.usecases.DeleteSubTaskAnswerUseCase
import survey.usecases.GetNextQuestionPositionUseCase
import survey.usecases.GetSubTaskListUseCase
import survey.usecases.TaskSubmittableListener
import task.tracking.TaskEventTracker
import task.usecases.ProcessTaskUseCase
import sydevel.TaskData

/**
 * Definition pour la SurveyViewModel
 * - Le TaskData est passé en paramètre
 */
val SurveyViewModelDefinition: Definition<SurveyViewModel> = {
    val (surveyData: TaskData) = it
    SurveyViewModel(
        surveyData = surveyData,
        analyticsEvents = get<TaskEventTracker>(),
        savePopupAnswerUseCase = get<TaskSubmittableListener>(),
        getPopupAnswerUseCase = get<CheckTaskStatusUseCase>(),
        fetchSubTasksUseCase = get<GetSubTaskListUseCase>(),
        deleteAnswersUseCase = get<DeleteSubTaskAnswerUseCase>(),
        updateTaskToAnsweredUseCase = get<ProcessTaskUseCase>(),
        getNextSubTaskIndexUseCase = get<GetNextQuestionPositionUseCase>(),
        flowManager = get<NavigationFlowManager<SurveyQuestionModel>>()
    )
}
