/*
 * Makes the DAO's end-route-finished update using the vararg strings and the sub types of the
 * given categories. Failures are only logged.
 */
package app.survey.datasource

import com.priratra.ontap.common.log.Logger
import app.helpers.listOfElements
import app.survey.task.TaskCategory

class UpdateTaskEndRouteFinishedCoroutine(
    private val subTypeList: List<TaskCategory>,
    private val dataSource: TaskLocalDataSource,
    private vararg val subTypeArray: String,
) {

    suspend operator fun invoke() {
        // The DAO reports failure as -1.
        val RESULT_FAILURE = -1
        Logger.d("TasksLocalDataSource", "Running updateTaskEndRouteFinishedByVisitId")
        // The sub types are updated batch by batch
        listOf(subTypeList)
            .forEach { taskSubTypeListChunk ->
                if (
                    dataSource.taskDao.updateTaskEndRouteFinishedByVisitId(
                        listOfElements(*subTypeArray),
                        taskSubTypeListChunk.map {
                            // listOf(subTypeList) gives a single chunk, so the DAO is called once
                            // with every category's subType.
                            it.subType
                        },
                    ) == RESULT_FAILURE
                ) {
                    Logger.e(
                        "TasksLocalDataSource",
                        "Error updateTaskEndRouteFinishedByVisitId taskSubTypeListChunk: $taskSubTypeListChunk",
                    )
                }
            }
    }
}
