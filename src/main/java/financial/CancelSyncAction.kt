/*
 * Handles a cancel after a failed sync by reporting the click for this screen and then making the
 * sync button's clicks do nothing.
 */
package financial

import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment

internal class CancelSyncAction(private val fragment: GalriBexFinancialFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.service.triggerDalnoZoCancelButtonClicked(
            screenName = "GalriBexFinancialFragment"
        )
        fragment.binding!!.dalnoZo.setOnSyncButtonClickListener {}
    }
}
