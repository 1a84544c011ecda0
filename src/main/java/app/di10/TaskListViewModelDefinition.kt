/*
 * Defines how Koin creates FreeTextAnswerTypeViewModel. It takes the SurveyQuestionModel from the
 * caller's parameters and four more constructor arguments from the graph by type.
 */
package app.di10

import app.survey.listeners.FreeTextAnswerTypeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.survey.task.SurveyQuestionModel

object TaskListViewModelDefinition {
    val freeTextAnswerTypeViewModel = module {
        viewModel<FreeTextAnswerTypeViewModel> { (surveyQuestionModel: SurveyQuestionModel) ->
            FreeTextAnswerTypeViewModel(
                surveyQuestionModel,
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
