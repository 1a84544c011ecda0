/*
 * Responds to justification callbacks by querying the pending task count for a visit in the
 * background. The visit comes from the last sync date on success, or from the id given on error.
 */
package app.melrerio.usecases

import app.tasks2.TaskLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateJustifiedTasksToAvailableUseCaseImpl(
    private val taskRepository: TaskLocalDataSource,
    private val updateScope: CoroutineScope

) : JustificationCallback {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun invoke() {
        updateScope.launch {
            withContext(ioDispatcher) {
                // If there is no last sync date, or it has no visitId, the chain stops and no
                // count is queried.
                taskRepository.getLastSyncDate()?.visitId?.also { visitId ->
                    taskRepository.getPendingTaskCount(visitId)
                }
            }
        }
    }

    override fun onError(visitId: String) {
        updateScope.launch {
            // Unlike invoke, this runs on updateScope's own dispatcher without moving to IO.
            taskRepository.getPendingTaskCount(visitId)
        }


    }

}
