package app.di10

import app.survey.datasource.SurveyQuestionDataSource
import org.koin.core.definition.Definition
import survey.usecases.TaskSubmittableUseCaseImpl

/**
 * Definition pour TaskSubmittableUseCaseImpl
 */
val LocalStoreDefinition: Definition<TaskSubmittableUseCaseImpl> = {
    TaskSubmittableUseCaseImpl(
        taskDataSource = get<SurveyQuestionDataSource>()
    )
}
