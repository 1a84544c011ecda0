/*
 * Pairs a total task count with a list of task models.
 */
package app.landavia

import app.survey.task.TaskModel

data class MelreRioInfo(
    val totalTasks: Int,
    val melreRioList: List<TaskModel>
)
