package app.di10

import app.navigation.flow.NavigationFlowManager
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
        surveyeData = surveyData,
        eventTracking = get<TaskEventTracker>(),
        checkTaskSubmittable = get<TaskSubmittableListener>(),
        checkTaskStatus = get<CheckTaskStatusUseCase>(),
        getSubTaskList = get<GetSubTaskListUseCase>(),
        deleteSubTaskAnswer = get<DeleteSubTaskAnswerUseCase>(),
        processTaskUseCase = get<ProcessTaskUseCase>(),
        getNextQuestionPosition = get<GetNextQuestionPositionUseCase>(),
        navigationFlowManager = get<NavigationFlowManager>()
    )
}
