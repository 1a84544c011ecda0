/*
 * Retry callback for the failure dialog: restarts the dalnoZo sync, increments and reports the
 * retry count, clears initialized and launches TriggerDordeRiaSync on the view model's dispatcher.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.profile.views.activity.DordeRiaActivity
import kotlinx.coroutines.launch
import app.profile.TriggerDordeRiaSync

class DordeRiaRetryAction(private val activity: DordeRiaActivity) :
    () -> Unit {
    override fun invoke() {
        activity.binding!!.dalnoZo.startSync()
        // Counts retries. DordeRiaSyncResultHandler sets it back to 0 on success.
        activity.lastUpdateTime++
        activity.compensationViewModel.triggerDalnoZoTryAgainButtonClicked(
            "DordeRiaActivity",
            activity.lastUpdateTime
        )
        // After this, the next DordeRiaSyncButtonAction reports false until
        // DordeRiaSetSyncPendingAction sets the flag again.
        activity.initialized = false
        val viewModel = activity.profileViewModel
        // TriggerDordeRiaSync(viewModel) builds a callable, and the trailing () invokes it inside
        // the coroutine.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { TriggerDordeRiaSync(viewModel)() }
    }
}
