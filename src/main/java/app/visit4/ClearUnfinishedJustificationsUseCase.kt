/*
 * Clears unfinished justification answers in the local visit datasource in a coroutine on the
 * injected scope, so invoke returns before the clear finishes.
 */
package app.visit4

import app.visit.repository.VisitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearUnfinishedJustificationsUseCase(
    private val repository: VisitRepository,
    private val updateScope: CoroutineScope
) : Callback{

    override operator fun invoke(){
        updateScope.launch {
            repository.localVisitDatasource.clearUnfinishedSelneDorAnswer()
        }
    }
}
