package app.tasks.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetPreviousTasksJustificationsAndDeleteCoroutine(private val viewModel: TaskViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val dispatcher = viewModel.ioDispatcher
        // Saving justifications runs on the IO dispatcher; the reload it then starts, on the main thread.
        withContext(dispatcher) {
            DeletePreviousTasksJustificationsCoroutine(viewModel).run(this)
        }
    }
}
