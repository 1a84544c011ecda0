/*
 * Generates encrypted photos for resizeId, and only after that call returns does it enable
 * coverage tasks and reset the tasks-loaded state.
 */
package app.tasks.list

import kotlinx.coroutines.CoroutineScope

class ProcessResizeInnerCoroutine(private val viewModel: TaskViewModel, private val resizeId: String) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.generateEncryptedPhotosUseCase(resizeId)
        viewModel.coverageTasksEnabledLiveData.postValue(true)
        viewModel.updateTasksLoadedState(false)
    }
}
