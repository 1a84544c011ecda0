/*
 * Declares a suspending operation that deletes one subtask answer by id.
 */
package survey.usecases

interface DeleteSubTaskAnswerUseCase {

    suspend fun deleteSubTaskAnswer(id: String)
}
