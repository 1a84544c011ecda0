/*
 * Registers GetSurveyQuestionOptionAnswerUseCaseImpl as a Koin singleton with one dependency
 * resolved by type.
 */
package app.di10

import org.koin.dsl.module
import survey.usecases.GetSurveyQuestionOptionAnswerUseCaseImpl

object SurveyAnswerStoreDefinition {
    val getSurveyQuestionOptionAnswerUseCase = module {
        single {
            GetSurveyQuestionOptionAnswerUseCaseImpl(get())
        }
    }
}
