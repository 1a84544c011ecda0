package app.di10

import app.survey.datasource.SubTaskApi
import org.koin.core.definition.Definition
import survey.usecases.SaveSurveyQuestionOptionSelectedUseCaseImpl

/**
 * Definition pour SaveSurveyQuestionOptionSelectedUseCaseImpl
 */
val ReminderRepositoryDefinition: Definition<SaveSurveyQuestionOptionSelectedUseCaseImpl> = {
    SaveSurveyQuestionOptionSelectedUseCaseImpl(
        surveyQuestionDataSource = get<SubTaskApi>()
    )
}
