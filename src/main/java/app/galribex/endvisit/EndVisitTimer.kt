/*
 * Waits five seconds on the view model's IO dispatcher, then signals timerFinished.
 */
package app.galribex.endvisit

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EndVisitTimer(private val viewModel: EndVisitBottomSheetViewModel) {

    suspend fun start() = withContext(viewModel.ioDispatcher) {
        delay(5000L)
        viewModel.timerFinished.postValue(Unit)
    }

}
