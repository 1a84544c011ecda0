/*
 * Declares a suspending load of a question's saved free-text answer, wrapped in RoomStateResult.
 */
package survey.usecases

import app.state.RoomStateResult
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionTextAnswerModel

interface GetSurveyQuestionTextAnswerUseCase {

    suspend fun getTextAnswer(subTask: SurveyQuestionModel): RoomStateResult<SurveyQuestionTextAnswerModel>
}
