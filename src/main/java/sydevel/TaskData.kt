/*
 * Data class comparing and copying by all eight fields; only subTaskCount and taskSize are
 * non-nullable.
 */
package sydevel

import app.survey.task.TaskModel

data class TaskData(
    val taskModel: TaskModel,
    val subTaskId: String?,
    val accountName: String?,
    val challengeId: String?,
    val position: Int?,
    val subTaskCount: Int,
    val taskSize: Int,
    val errorMessage: String?
)
