/*
 * Provides a Koin factory for SingleAnswerTypeViewModel. It takes a SurveyQuestionModel from the
 * caller's parameters and three more dependencies from the graph by type.
 */
package app.di10

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.survey.singleanswer.SingleAnswerTypeViewModel
import app.survey.task.SurveyQuestionModel

object ChallengeViewModelDefinition {
    val surveyAnswerComponent = module {
        viewModel<SingleAnswerTypeViewModel> { (surveyQuestionModel: SurveyQuestionModel) ->
            SingleAnswerTypeViewModel(
                surveyQuestionModel,
                get(),
                get(),
                get()
            )
        }
    }
}
