/*
 * Handles each resize-state event from the flow. It first hides monthly visibility and then takes
 * the event's content. A null or disabled state posts false to coverageTasksEnabledLiveData, while
 * an enabled state starts photo processing.
 */
package app.tasks.list

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.common.log.Logger
import event.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import photo.ParcelableFlag as ResizeState

class ResizeStateCollector(private val viewModel: TaskViewModel, private val resizeId: String) :
    FlowCollector<Event<ResizeState>> {

    override suspend fun emit(value: Event<ResizeState>) {
        viewModel.monthlyVisibilityLiveData.postValue(false)
        val stateValue = value.getContentIfNotHandled()
        val resizePhotoState = viewModel.coverageTasksEnabledLiveData
        if (stateValue == null) {
            Logger.e("TaskViewModel", "Resize state is null")
            resizePhotoState.postValue(false)
        } else if (stateValue.enabled) {
            // launch returns at once, so emit does not wait for photo processing and the flow can
            // deliver its next event; the job belongs to viewModelScope.
            viewModel.viewModelScope.launch {
                ProcessResizeCoroutine(viewModel, resizeId).run(this)
            }
        } else {
            resizePhotoState.postValue(false)
        }
    }
}
