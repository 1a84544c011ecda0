/*
 * Saves the typed answer as the text answer for the view model's question, running the save on
 * that view model's IO dispatcher.
 */
package survey.numericanswer

import app.survey.task.SurveyQuestionTextAnswerModel
import kotlinx.coroutines.withContext

internal val saveAnswerLambda: suspend NumericAnswerTypeViewModel.(String) -> Unit =
    { answer ->
        withContext(dispatcherIO) {
            saveSubTaskTextValueUseCase.saveTextAnswer(
                SurveyQuestionTextAnswerModel(surveyQuestionModel, answer)
            )
        }
    }
