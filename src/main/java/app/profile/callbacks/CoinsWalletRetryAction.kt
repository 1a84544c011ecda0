/*
 * Retry callback for the coins sync failure dialog: increments and reports the retry count, clears
 * firstLoad and restarts the dalnoZo sync.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.CoinsWalletActivity

class CoinsWalletRetryAction(private val activity: CoinsWalletActivity) : () -> Unit {
    override fun invoke() {
        // lastRefreshMillis works as a retry counter: CoinsWalletSyncResultHandler resets it to 0
        // on success, so the second retry reports 2.
        activity.lastRefreshMillis++
        activity.walletService.triggerDalnoZoTryAgainButtonClicked(
            "CoinsWalletActivity",
            activity.lastRefreshMillis
        )
        activity.firstLoad = false
        activity.binding!!.dalnoZo.startSync()
    }
}
