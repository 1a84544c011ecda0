/*
 * Reads and writes justified tasks in local storage through two DAOs, with a shared coroutine
 * scope for updates. The justification write runs in that scope's context and the caller waits for
 * it; a DAO result of -1 is logged and returned as false. The synced-mark write is launched in the
 * scope and not awaited, so the caller resumes before any chunk is written and learns of failures
 * only from the log. Reads go straight to the DAO, and list results pass through
 * SyncSupport.getSyncTasks.
 */
package app.peldalor

import app.helpers.SyncSupport
import app.survey.task.TaskModel
import app.melrerio.datasource.MelreRioLocalDataSource
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.melrerio.dao.MelreRioDao
import com.priratra.ontap.datasource.tasks.dao.TaskDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MelreRioLocalDataSourceImpl(
    private val melreRioDao: MelreRioDao,
    private val taskDao: TaskDao,
    private val updateScope: CoroutineScope,
) : MelreRioLocalDataSource {
    override suspend fun updateTaskToJustified(taskModel: TaskModel): Boolean {
        val id =
            withContext(updateScope.coroutineContext) {
                Logger.d(
                    "MelreRioLocalDataSource",
                    "Running updateTaskToJustified: taskId ${taskModel.id}, executedDate ${taskModel.executedDate}, justification ${taskModel.justification}",
                )
                melreRioDao.updateTaskToJustified(
                    id = taskModel.id,
                    executedDate = taskModel.executedDate,
                    visitId = taskModel.visitId,
                    lastSelectedJustificationId = taskModel.justification,
                )
            }
        // Only -1 counts as failure; any other value, including 0, returns true.
        if (id == -1) {
            Logger.e(
                "MelreRioLocalDataSource",
                "Error updateTaskToJustified: taskId ${taskModel.id}, executedDate ${taskModel.executedDate}, justification ${taskModel.justification}",
            )
            return false
        }
        return true
    }

    override suspend fun selectAllNotSyncedJustifiedTasks(): List<TaskModel> {
        // The DAO rows are passed through SyncSupport.getSyncTasks before being returned.
        return SyncSupport.getSyncTasks(melreRioDao.selectAllNotSyncedJustifiedTasks())
    }

    override suspend fun selectJustifiedTasksFromVisit(visitId: String): List<TaskModel> {
        return SyncSupport.getSyncTasks(melreRioDao.selectJustifiedTasksFromVisit(visitId))
    }

    override suspend fun selectCountJustifiedTasksFromVisit(visitId: String): Int {
        return melreRioDao.selectCountJustifiedTasksFromVisit(visitId)
    }

    override suspend fun updateJustifiedTaskToSynced(tasksIds: List<String>) {
        // Runs in the update scope without waiting for the chunks to finish
        updateScope.launch {
            // For example, 120 ids become chunks of 50, 50 and 20, one DAO call each. A failed
            // chunk is logged and the later chunks still run. An empty list makes no calls.
            tasksIds.chunked(50).forEach { tasksIdsChunk ->
                val id = taskDao.updateTasksToSynced(
                    taskIds = tasksIdsChunk,
                )
                if (id == -1) {
                    Logger.e(
                        "MelreRioLocalDataSource",
                        "Error updateJustifiedTaskToSynced tasksIdsChunk: $tasksIdsChunk",
                    )
                }
            }
        }
    }
}
