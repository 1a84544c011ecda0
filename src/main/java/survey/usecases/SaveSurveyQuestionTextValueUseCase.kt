/*
 * Declares a suspending save of a free-text answer that returns RoomStateResult<Unit>.
 */
package survey.usecases

import app.state.RoomStateResult
import app.survey.task.SurveyQuestionTextAnswerModel

interface SaveSurveyQuestionTextValueUseCase {

    suspend fun saveTextAnswer(model: SurveyQuestionTextAnswerModel): RoomStateResult<Unit>
}
