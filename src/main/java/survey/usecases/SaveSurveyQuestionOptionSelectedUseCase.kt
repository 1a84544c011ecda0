/*
 * Declares a suspending save of selected options that reports its outcome as
 * RoomStateResult<Unit>.
 */
package survey.usecases

import app.state.RoomStateResult
import app.survey.task.SurveyQuestionOptionAnswerModel

interface SaveSurveyQuestionOptionSelectedUseCase {

    suspend fun saveOptionAnswer(model: SurveyQuestionOptionAnswerModel): RoomStateResult<Unit>
}
