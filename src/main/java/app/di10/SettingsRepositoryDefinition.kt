package app.di10

import app.survey.datasource.SubTaskApi
import org.koin.core.definition.Definition
import survey.usecases.SaveSurveyQuestionTextValueUseCaseImpl

/**
 * Definition pour SaveSurveyQuestionTextValueUseCaseImpl
 */
val SettingsRepositoryDefinition: Definition<SaveSurveyQuestionTextValueUseCaseImpl> = {
    SaveSurveyQuestionTextValueUseCaseImpl(
        subTaskDataSource = get<SubTaskApi>()
    )
}
