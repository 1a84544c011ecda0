/*
 * Forwards a previous-screen-name update to the task coverage data source, running it on an
 * injected coroutine scope.
 */
package checkin.usecases

import data.taskcoverage.TaskCoverageDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdatePreviousScreenNameUseCaseImpl constructor(
    private val repository: TaskCoverageDataSource,
    private val updateScope: CoroutineScope
) : UpdatePreviousScreenNameUseCase {

    override fun updatePreviousScreenName(previousName: String, newName: String) {
        // The coroutine is not awaited, so the method returns at once and the caller never sees
        // completion or errors. The scope's lifetime decides whether the update finishes.
        updateScope.launch {
            repository.updatePreviousScreenName(
                previousName,
                newName
            )
        }
    }

}
