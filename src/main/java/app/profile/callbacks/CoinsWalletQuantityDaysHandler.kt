/*
 * Takes a day count, writes it into the dalnoZo view, reports the warning, wires the sync button
 * to CoinsWalletSyncButtonAction and then shows the view.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import extensions.show

class CoinsWalletQuantityDaysHandler(private val activity: CoinsWalletActivity) :
    (Int) -> Unit {
    override fun invoke(days: Int) {
        val dalnoZo = activity.binding!!.dalnoZo
        dalnoZo.setQuantityDays(days)
        activity.walletService.triggerWarnDalnoZo("CoinsWalletActivity")
        dalnoZo.setOnSyncButtonClickListener(
            CoinsWalletSyncButtonAction(activity)
        )
        // Shown last, so the view is already filled and wired when it appears.
        dalnoZo.show()
    }
}
