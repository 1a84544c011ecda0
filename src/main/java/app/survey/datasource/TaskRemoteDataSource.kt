package app.survey.datasource

import app.perf.ViewTextUtils
import app.survey.SimpleTaskAnswerDto
import app.survey.task.SimpleTaskAnswerModel
import app.survey.task.SurveyAnswerModel
import app.survey.task.TaskStatus
import app.tasks.TasksApi
import com.google.protobuf.f1_2

internal class TaskRemoteDataSource(
    private val client: TasksApi,
) : AnswerDataSource {
    override suspend fun getAllTasks(status: TaskStatus): List<SdkTaskModel> {
        // Fetches one page of up to 9999 tasks, sending the status by its enum name.
        return client.getTasks(status.name, pageNumber = 0, pageSize = 9999)
            .content
            .map(ViewTextUtils::toTaskModel)
    }

    override suspend fun insertAnswers(simpleTasks: ArrayList<SimpleTaskAnswerModel>) {
        client.insertSimpleTasks(simpleTasks.map {
            // Every answer is sent as SIMPLE_UPDATE, using its executed date as the event time.
            SimpleTaskAnswerDto(
                taskId = it.taskId,
                eventTime = it.executedDate,
                "SIMPLE_UPDATE",
            )
        })
    }

    override suspend fun updateAnswers(surveyTasks: List<SurveyAnswerModel>) {
        client.updateSurveyTasks(surveyTasks.map(f1_2::p))
    }
}
