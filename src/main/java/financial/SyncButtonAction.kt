/*
 * Reports a sync button click to the service, passing isFirstLoad as the manual-confirmation flag
 * and a callback that resets isFirstLoad to true.
 */
package financial

import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment

internal class SyncButtonAction(private val fragment: GalriBexFinancialFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            service.triggerSyncButtonClicked(
                screenName = "GalriBexFinancialFragment",
                previousConfirmation = true,
                previousManualConfirmation = isFirstLoad,
                setVariableValue = ShowSyncPromptAction(this)
            )
        }
    }
}
