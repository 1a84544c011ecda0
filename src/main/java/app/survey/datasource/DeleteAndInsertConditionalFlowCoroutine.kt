/*
 * Runs one delete-and-insert of a conditional-flow answer through the answer DAO of the given
 * local data source, then reduces the DAO's result to RoomStateError or RoomStateSuccess. run is a
 * suspend function, so it must be called from a coroutine.
 */
package app.survey.datasource

import app.helpers.singletonListOf
import app.room.utils.isThereErrorOnDeleteAndInsertAll
import app.survey.task.SurveyQuestionAnswerModel
import mapper.toEntity
import app.state.RoomStateError
import app.state.RoomStateSuccess

class DeleteAndInsertConditionalFlowCoroutine(
    private val question: SurveyQuestionAnswerModel,
    private val answer: String,
    private val dependentId: Int,
    private val id: Int,
    private val s:SurveyQuestionLocalDataSource
) {
    suspend fun run(): Any {
        // An id of -1 picks the DAO overload that takes no id; any other value is passed on as the
        // extra id argument.
        val result = if (id == -1) {
            s.answerDao.deleteAndInsertSubTaskAnswersFromConditionalFlow(question.toEntity(), answer, dependentId)

        } else {
            s.answerDao.deleteAndInsertSubTaskAnswersFromConditionalFlow(
                question.toEntity(),
                answer,
                dependentId,
                id
            )

        }

        // The result is checked against a one-element list holding the converted question.
        return if (isThereErrorOnDeleteAndInsertAll(
                "SubTaskDataSource",
                result,
                question.toEntity().singletonListOf()
            )
        )
            RoomStateError
        else
            RoomStateSuccess


    }
}
