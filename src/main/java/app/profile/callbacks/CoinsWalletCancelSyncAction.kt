/*
 * Cancel callback for the coins sync failure dialog: reports the cancel tap, then sets the sync
 * button listener to UnitFunction.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import functional.UnitFunction

class CoinsWalletCancelSyncAction(private val activity: CoinsWalletActivity) : () -> Unit {
    override fun invoke() {
        activity.walletService.triggerDalnoZoCancelButtonClicked("CoinsWalletActivity")
        // This replaces CoinsWalletSyncButtonAction until CoinsWalletQuantityDaysHandler wires it
        // again.
        activity.binding!!.dalnoZo.setOnSyncButtonClickListener(UnitFunction)
    }
}
