/*
 * Loads the task data for a visit on the view model's IO dispatcher and acts on the outcome. An
 * empty result calls the proceed callback, a success posts the tabs as a one-shot event, and error
 * or loading states are dropped without any signal.
 */
package galribex.view

import app.visit2.VisitModel
import kotlinx.coroutines.withContext
import event.Event
import app.state.ApiResultError
import app.state.EmptyState
import app.state.LoadingState
import app.state.SuccessState

class CheckOpenTasksCoroutine(
    private val viewModel: GalriBexViewModel,
    private val visit: VisitModel,
    private val onProceed: () -> Unit
) {
    suspend fun execute() {
        // Everything in the inner class runs on this dispatcher, which is why the tabs are sent
        // with postValue and why onProceed is invoked off the main thread.
        withContext(viewModel.dispatcherIO) {
            CheckOpenTasksInnerCoroutine(viewModel, visit, onProceed).execute()
        }
    }

    private class CheckOpenTasksInnerCoroutine(
        private val viewModel: GalriBexViewModel,
        private val visit: VisitModel,
        private val onProceed: () -> Unit
    ) {
        suspend fun execute() {
            when (val result = viewModel.getMelreRioDataUseCase.loadMelreRioData(visit)) {
                is EmptyState -> onProceed()
                is SuccessState -> viewModel.tabsLiveData.postValue(Event(result.result))
                is ApiResultError -> Unit
                is LoadingState -> Unit
                else -> Unit
            }
        }
    }
}
