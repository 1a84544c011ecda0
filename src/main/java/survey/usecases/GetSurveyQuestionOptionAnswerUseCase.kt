/*
 * Declares a suspending load of a question's saved option answer, wrapped in RoomStateResult.
 */
package survey.usecases

import app.state.RoomStateResult
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionOptionAnswerModel

interface GetSurveyQuestionOptionAnswerUseCase {

    suspend fun getOptionAnswer(subTask: SurveyQuestionModel): RoomStateResult<SurveyQuestionOptionAnswerModel>
}
