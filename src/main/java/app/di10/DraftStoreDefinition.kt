package app.di10

import app.survey.datasource.SurveyQuestionDataSource
import org.koin.core.definition.Definition
import survey.usecases.CheckTaskStatusUseCaseImpl

/**
 * Definition pour CheckTaskStatusUseCaseImpl
 */
val DraftStoreDefinition: Definition<CheckTaskStatusUseCaseImpl> = {
    CheckTaskStatusUseCaseImpl(
        taskDataSource = get<SurveyQuestionDataSource>()
    )
}
