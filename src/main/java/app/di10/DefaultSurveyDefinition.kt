/*
 * Registers GetNextQuestionPositionUseCaseImpl as a Koin singleton, since it needs no constructor
 * dependencies.
 */
package app.di10

import org.koin.dsl.module
import survey.usecases.GetNextQuestionPositionUseCaseImpl

object DefaultSurveyDefinition {
    val getNextQuestionPositionUseCase = module {
        single {
            GetNextQuestionPositionUseCaseImpl()
        }
    }
}
