/*
 * Applies a chosen number of days to the sync prompt view, reports the warning, wires the prompt's
 * sync button and shows the prompt.
 */
package financial

import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment
import extensions.show as showSyncPrompt

internal class SyncDaysSelectedHandler(private val fragment: GalriBexFinancialFragment) : Function1<Int, Unit> {
    override fun invoke(days: Int) {
        fragment.apply {
            binding!!.dalnoZo.apply {
                setQuantityDays(days)
                fragment.service.triggerWarnDalnoZo("GalriBexFinancialFragment")
                // Replaces any no-op listener left by CancelSyncAction.
                setOnSyncButtonClickListener(SyncButtonAction(fragment))
                showSyncPrompt()
            }
        }
    }
}
