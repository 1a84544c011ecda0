/*
 * Checks for ongoing visits on the view model's IO dispatcher, then posts the use case's Boolean
 * result, wrapped in an Event, to showDialogEvent.
 */
package app.ui.observers

import event.Event
import kotlinx.coroutines.withContext

class CanProceedCheckInCoroutine(
    private val viewModel: CheckInButtonViewModel,
) {
    suspend fun canProceedCheckInNoOnGoingVisits() = withContext(viewModel.ioDispatcher) {
        val canProceed = viewModel.existOnGoingVisitsUseCase()
        viewModel.showDialogEvent.postValue(Event(canProceed))
    }
}
