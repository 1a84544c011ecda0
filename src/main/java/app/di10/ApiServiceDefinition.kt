/*
 * Registers SurveyRepositoryUseCaseImpl as a Koin singleton under its concrete type, with one
 * dependency resolved from the graph.
 */
package app.di10

import org.koin.dsl.module
import survey.usecases.SurveyRepositoryUseCaseImpl

object ApiServiceDefinition {
    val survey = module {
        single {
            SurveyRepositoryUseCaseImpl(get())
        }
    }
}
