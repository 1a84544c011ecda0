package app.di10

import app.survey.datasource.SubTaskApi
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition
import survey.usecases.DeleteUnfinishedSurveyAnswersUseCaseImpl

/**
 * Definition pour DeleteUnfinishedSurveyAnswersUseCaseImpl
 */
val ProfileRepositoryDefinition: Definition<DeleteUnfinishedSurveyAnswersUseCaseImpl> = {
    DeleteUnfinishedSurveyAnswersUseCaseImpl(
        surveyQuestionDataSource = get<SubTaskApi>(),
        updateScope = get<CoroutineScope>()
    )
}
