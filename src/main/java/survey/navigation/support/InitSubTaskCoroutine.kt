/*
 * Loads the sub-task list for the given id on the view model's IO dispatcher and publishes it to
 * subTasksLiveData.
 */
package survey.navigation.support

import kotlinx.coroutines.withContext

class InitSubTaskCoroutine(
    private val viewModel: SurveyViewModel,
    private val subTaskId: String
) {
    suspend fun run() {
        withContext(viewModel.ioDispatcher) {
            // postValue is used rather than a direct set because this block runs on the IO
            // dispatcher, not the main thread.
            viewModel.subTasksLiveData.postValue(
                viewModel.fetchSubTasksUseCase.getSubTasks(subTaskId)
            )
        }
    }
}
