package app.di10

import app.survey.datasource.SurveyQuestionDataSource
import app.alnora.MelreRioSyncRepositoryImpl
import org.koin.core.definition.Definition
import task.usecases.GetPendingTasksFromLastVisitsUseCaseImpl

/**
 * Definition pour GetPendingTasksFromLastVisitsUseCaseImpl
 */
val SurveyRepositoryDefinition: Definition<GetPendingTasksFromLastVisitsUseCaseImpl> = {
    GetPendingTasksFromLastVisitsUseCaseImpl(
        taskDataSource = get<SurveyQuestionDataSource>(),
        melreRioOptionRepository = get<MelreRioSyncRepositoryImpl>()
    )
}
