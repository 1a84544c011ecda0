/*
 * Callback that sets the fragment's isFirstLoad flag back to true.
 */
package financial

import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment

internal class ShowSyncPromptAction(private val fragment: GalriBexFinancialFragment) : Function0<Unit> {
    override fun invoke() = run { fragment.isFirstLoad = true }
}
