/*
 * Remote AnswerDataSource backed by TasksApi: tasks are fetched and mapped to TaskModel through
 * ViewTextUtils, and answers are converted to DTOs and posted, with the API's Response passed back
 * unchanged.
 */
package app.survey.datasource

import app.perf.ViewTextUtils
import app.survey.SimpleTaskAnswerDto
import app.survey.task.SimpleTaskAnswerModel
import app.survey.task.SurveyAnswerModel
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import network.retrofit.callbacks.Response
import app.tasks.TasksApi
import app.survey.task.toDto

internal class TaskRemoteDataSource(
    private val client: TasksApi,
) : AnswerDataSource {
    override suspend fun getAllTasks(status: TaskStatus): List<TaskModel> {
        // The status is sent as its enum name, and a single request asks for page 0 with page size
        // 9999.
        return client.getTasks(status.name, page = 0, pageSize = 9999)
            .content
            .map(ViewTextUtils::toTaskModel)
    }

    override suspend fun insertAnswers(simpleTasks: List<SimpleTaskAnswerModel>): Response {
        return client.updateTasks(simpleTasks.map {
            // Each DTO copies taskId and executedDate and sets the fixed action SIMPLE_UPDATE.
            SimpleTaskAnswerDto(
                taskId = it.taskId,
                executedDate = it.executedDate,
                taskAction = "SIMPLE_UPDATE",
            )
        })
    }

    override suspend fun updateAnswers(surveyTasks: List<SurveyAnswerModel>): Response {
        return client.updateSurveyTasks(surveyTasks.map { it.toDto() })
    }
}
