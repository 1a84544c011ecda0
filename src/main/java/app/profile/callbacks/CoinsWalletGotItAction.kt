/*
 * Reports the got-it tap on the success dialog that CoinsWalletSyncResultHandler shows to
 * walletService.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.CoinsWalletActivity

class CoinsWalletGotItAction(private val activity: CoinsWalletActivity) :
    () -> Unit {

        override fun invoke() {
            activity.walletService.triggerGotItButtonClicked("CoinsWalletActivity")
        }
    }
