/*
 * Handles each resize result by casting it to Event<ParcelableFlag>, turning the view model's
 * loading flag off, and posting the flag's enabled value as resizeSuccess, or false when the event
 * has no content.
 */
package tasks.multiplephotos

import com.priratra.ontap.common.log.Logger
import event.Event
import kotlinx.coroutines.flow.FlowCollector
import photo.ParcelableFlag

class ResizeStateCollector<T : Any>(val viewModel: MultiplePhotosTaskViewModel) :
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as Event<ParcelableFlag>
        viewModel.resizeLoading.postValue(false)
        val result = state.getContent()
        if (result == null) {
            Logger.e("MultiplePhotosTaskViewModel", "Resize state is null")
            viewModel.resizeSuccess.postValue(false)
            return
        } else {
            viewModel.resizeSuccess.postValue(result.enabled)
        }
    }
}
