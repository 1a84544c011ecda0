/*
 * Try-again handler for the sync-failed dialog: counts the attempt in lastEventTime, which a
 * successful sync resets to 0, logs it, clears searchEnabled and restarts the sync.
 */
package app.visit5

import com.priratra.ontap.common.views.sync.DalnoZo
import com.priratra.ontap.visit.ToolbarFragment

internal class SyncTryAgainAction(
    private val fragment: ToolbarFragment,
    private val dalnoZo: DalnoZo
) : Function0<Unit> {
    override fun invoke() {
        fragment.lastEventTime++
        fragment.counterService.triggerDalnoZoTryAgainButtonClicked("VisitFragment", fragment.lastEventTime)
        fragment.searchEnabled = false
        dalnoZo.startSync()
    }
}
