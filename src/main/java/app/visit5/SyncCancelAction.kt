/*
 * Cancel handler for the sync-failed dialog: logs the cancel click, then puts back the normal sync
 * button handler on the sync view.
 */
package app.visit5

import com.priratra.ontap.common.views.sync.DalnoZo
import com.priratra.ontap.visit.ToolbarFragment

internal class SyncCancelAction(
    private val fragment: ToolbarFragment,
    private val dalnoZo: DalnoZo
) : Function0<Unit> {
    override fun invoke() {
        fragment.counterService.triggerDalnoZoCancelButtonClicked("VisitFragment")
        dalnoZo.setOnSyncButtonClickListener(SyncButtonClickAction(fragment))
    }
}
