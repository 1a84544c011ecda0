/*
 * Logs the request, then replaces the stored subtask items for one status with a single DAO
 * deleteAndInsert call. It returns RoomStateError when the result check reports an error and
 * RoomStateSuccess otherwise.
 */
package app.survey.datasource

import app.compose.toTaskItems
import app.room.utils.isThereErrorOnDeleteAndInsertAll
import app.survey.task.SurveyQuestionModel
import app.survey.task.TaskStatus
import com.priratra.ontap.common.log.Logger
import app.state.RoomStateError
import app.state.RoomStateSuccess

class DeleteAndInsertSubTaskCoroutine(
    private val subTask: List<SurveyQuestionModel>,
    private val taskStatus: TaskStatus,
    private val s:SurveyQuestionLocalDataSource
) {

    suspend fun run(): Any {
        Logger.d(
            "SubTaskDataSource",
            "Running deleteAndInsertSubTask: subTasks $subTask, status $taskStatus"
        )

            val list = subTask.toTaskItems()
            val result = s.answerDao.deleteAndInsert(list, taskStatus)
            // The subtasks are converted to task items again to build the list the result is
            // checked against; on error the call is logged before it returns.
            if (isThereErrorOnDeleteAndInsertAll("SubTaskDataSource", result, subTask.toTaskItems())) {
                Logger.e(
                    "SubTaskDataSource",
                    "Error deleteAndInsertSubTask: subTasks $subTask, status $taskStatus"
                )

                return RoomStateError
            }

        return RoomStateSuccess
    }
}
