/*
 * Reports a sync button tap with the current firstLoad value, passing a
 * CoinsWalletSetSyncPendingAction that sets firstLoad when invoked.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.CoinsWalletActivity

class CoinsWalletSyncButtonAction(private val activity: CoinsWalletActivity) : () -> Unit {
    override fun invoke() {
        activity.walletService.triggerSyncButtonClicked(
            "CoinsWalletActivity",
            true,
            activity.firstLoad,
            CoinsWalletSetSyncPendingAction(activity)
        )
    }
}
