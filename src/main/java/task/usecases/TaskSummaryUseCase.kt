/*
 * Contract summarizing task counts for a visit and a nullable list of task categories.
 */
package task.usecases

import app.survey.task.CountSummaryTasksModel
import app.survey.task.TaskCategory

interface TaskSummaryUseCase {
    suspend fun summarize(visitId: String, status: List<TaskCategory>?): CountSummaryTasksModel
}
