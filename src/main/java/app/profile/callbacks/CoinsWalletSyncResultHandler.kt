/*
 * Handles the result of a coins sync. The dalnoZo view is reset before branching. On success the
 * retry count is cleared, the view is hidden, a success dialog appears and coins are reloaded. On
 * failure a dialog offers retry or cancel.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import kotlinx.coroutines.launch
import dialogs.showSyncFailedDialog
import dialogs.showSyncSuccessDialog
import app.profile.getCoins
import extensions.hide

class CoinsWalletSyncResultHandler(private val activity: CoinsWalletActivity) :
    (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        activity.binding!!.dalnoZo.resetState()
        if (result.isSuccess) {
            // Clears the retry count that CoinsWalletRetryAction increments.
            activity.lastRefreshMillis = 0L
            activity.walletService.triggerDalnoZoSuccessful("CoinsWalletActivity")
            activity.binding!!.dalnoZo.hide()
            showSyncSuccessDialog(
                activity,
                CoinsWalletGotItAction(activity)
            )
            val viewModel = activity.viewModel
            // getCoins runs in viewModelScope, so the reload can finish after the success dialog
            // is already showing.
            viewModel.viewModelScope.launch { viewModel.getCoins() }
        } else {
            activity.walletService.triggerDalnoZoFailed("CoinsWalletActivity")
            showSyncFailedDialog(
                activity,
                CoinsWalletRetryAction(activity),
                CoinsWalletCancelSyncAction(activity)
            )
        }
    }
}
