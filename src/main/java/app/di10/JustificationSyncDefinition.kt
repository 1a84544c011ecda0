package app.di10

import app.survey.datasource.SurveyQuestionDataSource
import org.koin.core.definition.Definition
import task.usecases.GetTasksFromVisitUseCaseImpl
import flags.ToggleFlag

/**
 * Definition pour GetTasksFromVisitUseCaseImpl
 */
val JustificationSyncDefinition: Definition<GetTasksFromVisitUseCaseImpl> = {
    GetTasksFromVisitUseCaseImpl(
        taskDataSource = get<SurveyQuestionDataSource>(),
        monthlyTasksVisibilityFeatureFlag = get<ToggleFlag>()
    )
}
