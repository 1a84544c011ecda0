/*
 * Clears the unfinished end-route visit status in the local visit datasource in a coroutine on the
 * injected scope, so invoke returns at once.
 */
package app.visit4

import app.visit.repository.VisitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearUnfinishedEndRouteVisitsUseCase(
    private val repository: VisitRepository,
    private val updateScope: CoroutineScope
) : ClearUnfinishedEndRouteVisitsStatusUseCase{

    override operator fun invoke(){
        updateScope.launch {
            repository.localVisitDatasource.clearUnfinishedEndRouteVisitsStatus()
        }
    }
}
