/*
 * Moves onto the view model's IO dispatcher and runs LogCoverageTasksViewedInnerCoroutine there,
 * suspending the caller until it finishes.
 */
package app.tasks.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LogCoverageTasksViewedCoroutine(private val viewModel: TaskViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val dispatcher = viewModel.ioDispatcher
        withContext(dispatcher) {
            LogCoverageTasksViewedInnerCoroutine(viewModel).run(this)
        }
    }
}
