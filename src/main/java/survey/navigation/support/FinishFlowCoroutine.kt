/*
 * Starts the view model's answer save, returning before that launched work finishes.
 */
package survey.navigation.support

class FinishFlowCoroutine(
    private val viewModel: SurveyViewModel
) {
    suspend fun run() {
        viewModel.saveTaskAnswer()
    }
}
