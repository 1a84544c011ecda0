/*
 * Declares a suspending lookup of the survey questions that belong to a given id.
 */
package survey.usecases

import app.survey.task.SurveyQuestionModel

interface GetSubTaskListUseCase {

    suspend fun getSubTasks(id: String): List<SurveyQuestionModel>
}
