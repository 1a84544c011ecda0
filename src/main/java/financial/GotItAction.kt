/*
 * No-argument callback that reports a got-it button click for the financial fragment's screen to
 * its service.
 */
package financial

import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment

internal class GotItAction(private val fragment: GalriBexFinancialFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.service.triggerGotItButtonClicked("GalriBexFinancialFragment")
    }
}
