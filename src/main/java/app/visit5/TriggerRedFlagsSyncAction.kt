/*
 * Starts a sync in the view model's scope on its IO dispatcher, then posts the result, wrapped in
 * an Event, to mutableSyncResult.
 */
package app.visit5

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.sync.model.entity.getSyncSollaLio
import com.priratra.ontap.visit.ToolbarFragment
import kotlinx.coroutines.launch
import event.Event

class TriggerRedFlagsSyncAction(private val fragment: ToolbarFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            // postValue rather than a direct assignment, because this block runs off the main
            // thread.
            viewModel.mutableSyncResult.postValue(
                Event(
                    viewModel.syncManager.runSync(
                        getSyncSollaLio(viewModel.featureFlags),
                        null,
                    ),
                ),
            )
        }
    }
}
