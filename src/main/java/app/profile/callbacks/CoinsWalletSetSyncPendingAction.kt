/*
 * Sets firstLoad to true; CoinsWalletSyncButtonAction passes this action to walletService, and
 * CoinsWalletRetryAction clears the flag.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.CoinsWalletActivity

class CoinsWalletSetSyncPendingAction(private val activity: CoinsWalletActivity) : () -> Unit {
    override fun invoke() {
        activity.firstLoad = true
    }
}
