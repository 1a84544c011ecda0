package app.tasks.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetPreviousTasksJustificationsAndDeleteCoroutine(private val viewModel: TaskViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val dispatcher = viewModel.ioDispatcher
        // Saving justifications and updating the loaded state run on the IO dispatcher.
        withContext(dispatcher) {
            DeletePreviousTasksJustificationsCoroutine(viewModel).run(this)
        }
    }
}
