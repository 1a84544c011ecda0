package app.di10

import app.survey.datasource.SubTaskApi
import org.koin.core.definition.Definition
import survey.usecases.GetSurveyQuestionTextAnswerUseCaseImpl

/**
 * Definition pour GetSurveyQuestionTextAnswerUseCaseImpl
 */
val EventRepositoryDefinition: Definition<GetSurveyQuestionTextAnswerUseCaseImpl> = {
    GetSurveyQuestionTextAnswerUseCaseImpl(
        surveyQuestionDataSource = get<SubTaskApi>()
    )
}
