/*
 * Triggers a retry with the incremented retry count, e.g. 1 on the first try after a success. It
 * then clears isFirstLoad and restarts the sync.
 */
package app.performance

import com.priratra.ontap.profile.views.performance.PerformanceFragment

class TryAgainSyncHandler(private val fragment: PerformanceFragment) : () -> Unit {
    override fun invoke() {
        fragment.sessionRepository.triggerDalnoZoTryAgainButtonClicked("PerformanceFragment", ++fragment.lastSyncTime)
        fragment.isFirstLoad = false
        fragment.binding!!.dalnoZo.startSync()
    }
}
