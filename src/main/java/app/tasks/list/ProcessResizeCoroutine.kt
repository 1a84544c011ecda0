/*
 * Moves onto the view model's IO dispatcher and runs ProcessResizeInnerCoroutine for resizeId,
 * suspending the caller until it finishes.
 */
package app.tasks.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ProcessResizeCoroutine(private val viewModel: TaskViewModel, private val resizeId: String) {

    suspend fun run(scope: CoroutineScope) {
        val dispatcher = viewModel.ioDispatcher
        withContext(dispatcher) {
            ProcessResizeInnerCoroutine(viewModel, resizeId).run(this)
        }
    }
}
