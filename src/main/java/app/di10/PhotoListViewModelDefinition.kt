/*
 * Defines the Koin factory for NumericAnswerTypeViewModel. It combines a caller-supplied
 * SurveyQuestionModel with four dependencies from the graph. Callers must pass the question
 * through parametersOf, or Koin cannot build the model.
 */
package app.di10

import survey.numericanswer.NumericAnswerTypeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.survey.task.SurveyQuestionModel

object PhotoListViewModelDefinition {
    val numericAnswerComponent = module {
        viewModel<NumericAnswerTypeViewModel> { (surveyQuestionModel: SurveyQuestionModel) ->
            NumericAnswerTypeViewModel(
                surveyQuestionModel,
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
