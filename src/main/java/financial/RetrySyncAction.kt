/*
 * Retries sync after a failure by bumping the fragment's attempt counter and reporting the retry
 * with it, then clearing isFirstLoad and restarting the sync view.
 */
package financial

import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment

internal class RetrySyncAction(private val fragment: GalriBexFinancialFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            timestamp += 1
            service.triggerDalnoZoTryAgainButtonClicked(
                screenName = "GalriBexFinancialFragment",
                attempt = timestamp
            )
            isFirstLoad = false
            binding!!.dalnoZo.startSync()
        }
    }
}
