/*
 * Declares the Koin factory for MultipleAnswerTypeViewModel. The SurveyQuestionModel arrives as a
 * caller parameter, and Koin resolves the other three constructor arguments from the graph.
 */
package app.di10

import multipleanswer.MultipleAnswerTypeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.survey.task.SurveyQuestionModel

object SurveyQuestionViewModelDefinition {
    val singleAnswerComponent = module {
        viewModel<MultipleAnswerTypeViewModel> { (surveyQuestionModel: SurveyQuestionModel) ->
            MultipleAnswerTypeViewModel(
                surveyQuestionModel,
                get(),
                get(),
                get()
            )
        }
    }
}
