/*
 * Passed by the sync button handler to the counter service; sets searchEnabled to true.
 */
package app.visit5

import com.priratra.ontap.visit.ToolbarFragment

internal class SetSyncRequestedAction(private val fragment: ToolbarFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.searchEnabled = true
    }
}
