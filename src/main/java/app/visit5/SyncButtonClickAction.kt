/*
 * Reports a sync button click with the fragment's searchEnabled flag and a callback that sets that
 * flag to true.
 */
package app.visit5

import com.priratra.ontap.visit.ToolbarFragment

internal class SyncButtonClickAction(private val fragment: ToolbarFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.counterService.triggerSyncButtonClicked("VisitFragment", true, fragment.searchEnabled, SetSyncRequestedAction(fragment))
    }
}
