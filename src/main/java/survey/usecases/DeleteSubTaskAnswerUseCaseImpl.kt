/*
 * Deletes a subtask answer by passing the id unchanged to SubTaskApi, suspending until that call
 * returns.
 */
package survey.usecases

import app.survey.datasource.SubTaskApi

class DeleteSubTaskAnswerUseCaseImpl(
    private val subTaskDataSource: SubTaskApi
) : DeleteSubTaskAnswerUseCase {

    override suspend fun deleteSubTaskAnswer(id: String) {
        subTaskDataSource.deleteSubTaskAnswer(id)
    }
}
