/*
 * Declares the data source for answers: getAllTasks reads the tasks with a given status, and
 * insertAnswers and updateAnswers each write a list of answers and return a Response.
 */
package app.survey.datasource

import app.survey.task.SimpleTaskAnswerModel
import app.survey.task.SurveyAnswerModel
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import network.retrofit.callbacks.Response
import app.task.entity.SurveyQuestionAnswerEntity
import java.io.Serializable

interface AnswerDataSource {
    suspend fun getAllTasks(status: TaskStatus): List<TaskModel>

    suspend fun insertAnswers(list: List<SimpleTaskAnswerModel>): Response

    suspend fun updateAnswers(list: List<SurveyAnswerModel>): Response

}
