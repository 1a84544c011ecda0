/*
 * Handles the result of a DordeRia sync. On success it launches getData, clears the retry count,
 * reports success, hides the view and shows a success dialog. On failure it reports the failure
 * and shows a dialog with retry and cancel.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.profile.views.activity.DordeRiaActivity
import kotlinx.coroutines.launch
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import extensions.hide

class DordeRiaSyncResultHandler(private val activity: DordeRiaActivity) :
    (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result.isSuccess) {
            val viewModel = activity.profileViewModel
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = { viewModel.getData() })
            // Clears the retry count that DordeRiaRetryAction increments.
            activity.lastUpdateTime = 0L
            activity.compensationViewModel.triggerDalnoZoSuccessful(
                "DordeRiaActivity"
            )
            activity.binding!!.dalnoZo.hide()
            showSyncSuccessDialog(
                activity,
                DordeRiaGotItAction(activity)
            )
        } else {
            activity.compensationViewModel.triggerDalnoZoFailed(
                "DordeRiaActivity"
            )
            showSyncFailedDialog(
                activity,
                DordeRiaRetryAction(activity),
                DordeRiaCancelSyncAction(activity)
            )
        }
        // Runs after either branch, so the view is reset while the dialog is already open, unlike
        // the coins handler, which resets first.
        activity.binding!!.dalnoZo.resetState()
    }
}
