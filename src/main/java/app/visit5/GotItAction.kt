/*
 * Logs the got-it click from the sync success dialog on the visit screen.
 */
package app.visit5

import com.priratra.ontap.visit.ToolbarFragment

internal class GotItAction(private val fragment: ToolbarFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.counterService.triggerGotItButtonClicked("VisitFragment")
    }
}
