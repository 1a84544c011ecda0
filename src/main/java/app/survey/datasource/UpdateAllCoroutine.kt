/*
 * Updates the stored dates of each task, one DAO call per task in list order. A failed update is
 * logged and the loop moves on to the next task.
 */
package app.survey.datasource

import com.priratra.ontap.common.log.Logger
import taskmapper.ResourceMapping
import app.survey.task.TaskModel

class UpdateAllCoroutine(private val dataSource: TaskLocalDataSource, private val tasks: List<TaskModel>) {

    suspend operator fun invoke() {
        tasks.forEach { task ->
            ResourceMapping.toTaskEntity(task)
                .also {
                    Logger.d(
                        "TasksLocalDataSource",
                        "Running updateTask: visitId ${it.visitId}, updatedAt ${it.updatedAt}, startDate ${it.startDate}, endDate ${it.endDate}, id ${it.id}",
                    )

                    // Only visitId, updatedAt, startDate and endDate are written, matched by the
                    // entity id. A result of -1 counts as failure.
                    if (
                        dataSource.taskDao.updateTaskDates(
                            visitId = it.visitId,
                            updatedAt = it.updatedAt,
                            startDate = it.startDate,
                            endDate = it.endDate,
                            id = it.id,
                        ) == -1
                    ) {
                        Logger.e(
                            "TasksLocalDataSource",
                            "Error when updating tasks. Visit id: ${it.visitId}, updatedAt ${it.updatedAt}, startDate ${it.startDate}, endDate ${it.endDate}, id ${it.id}",
                        )
                    }
                }
        }
    }
}
