/*
 * Loads the end-route visits and the visible justification options on the view model's IO
 * dispatcher, then publishes them. The outer class only switches the dispatcher and the nested
 * loader does the work. On success, visitBuffer's contents are replaced by the options and the
 * visits are posted. Otherwise the error is logged and Event(true) goes to resultLiveData.
 */
package app.endroute.ui

import com.priratra.ontap.common.log.Logger
import event.Event
import kotlinx.coroutines.withContext

class FetchVisitsToJustifyCoroutine(
    private val viewModel: EndRouteViewModel
) {
    suspend operator fun invoke() {
        withContext(viewModel.ioDispatcher) {
            LoadVisitsCoroutine(viewModel)()
        }
    }

    class LoadVisitsCoroutine(
        private val viewModel: EndRouteViewModel
    ) {
        suspend operator fun invoke() {
            val visits = viewModel.getEndRouteVisitsUseCase.invoke()
            val justifyOptions = viewModel.getEndRouteJustificationOptions.invoke().filter { it.visible }
            // Both lists must be non-empty. For example, three visits with zero visible options
            // take the error branch and leave visitBuffer unchanged.
            if (visits.isNotEmpty() && justifyOptions.isNotEmpty()) {
                viewModel.visitBuffer.clear()
                viewModel.visitBuffer.addAll(justifyOptions)
                viewModel.visitsLiveData.postValue(visits)
            } else {
                Logger.e("EndRouteViewModel", "Error getting visits to justify")
                viewModel.resultLiveData.postValue(Event(true))
            }
        }
    }
}
