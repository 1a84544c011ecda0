/*
 * Deletes the saved sub-task answers for the view model's task, keyed by that task's id.
 */
package survey.navigation.support

class DeleteSurveyAnswersCoroutine(
    private val viewModel: SurveyViewModel
) {
    suspend fun run() {
        val taskId: String = viewModel.taskModel.id
        viewModel.deleteAnswersUseCase.deleteSubTaskAnswer(taskId)
    }
}
