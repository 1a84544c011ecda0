/*
 * Fetches the survey questions for an id by returning SubTaskApi.getAnswers(id) directly, with no
 * filtering or mapping.
 */
package survey.usecases

import app.survey.datasource.SubTaskApi
import app.survey.task.SurveyQuestionModel

class GetSubTaskListUseCaseImpl(
    private val subTaskDataSource: SubTaskApi
): GetSubTaskListUseCase {

    override suspend fun getSubTasks(id: String): List<SurveyQuestionModel> {
        return subTaskDataSource.getAnswers(id)
    }
}
