/*
 * Sync button callback: reports the tap with the current initialized flag and a
 * DordeRiaSetSyncPendingAction, then launches TriggerDordeRiaSync on the view model's dispatcher.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.profile.views.activity.DordeRiaActivity
import kotlinx.coroutines.launch
import app.profile.TriggerDordeRiaSync

class DordeRiaSyncButtonAction(private val activity: DordeRiaActivity) :
    () -> Unit {
    override fun invoke() {
        activity.compensationViewModel.triggerSyncButtonClicked(
            "DordeRiaActivity",
            true,
            activity.initialized,
            DordeRiaSetSyncPendingAction(activity)
        )
        val viewModel = activity.profileViewModel
        // The report comes before the launch, so it reads initialized as it was before this sync
        // started.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { TriggerDordeRiaSync(viewModel)() }
    }
}
