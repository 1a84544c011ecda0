package app.melrerio.datasource

import app.survey.task.TaskModel

/** The justified tasks as the device stores them until they are synced. */
interface MelreRioLocalDataSource {
    suspend fun updateTaskToJustified(taskModel: TaskModel): Boolean

    suspend fun selectAllNotSyncedJustifiedTasks(): List<TaskModel>

    suspend fun selectJustifiedTasksFromVisit(visitId: String): List<TaskModel>

    suspend fun selectCountJustifiedTasksFromVisit(visitId: String): Int

    suspend fun updateJustifiedTaskToSynced(tasksIds: List<String>)
}
