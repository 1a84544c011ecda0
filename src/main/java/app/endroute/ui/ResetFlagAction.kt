/*
 * Sets the activity provider's isOnFirstPage flag to false, and does nothing when the fragment has
 * no activity provider.
 */
package app.endroute.ui

import com.priratra.ontap.visit.endroute.EndRouteActivity
import com.priratra.ontap.visit.endroute.EndRouteFragment

class ResetFlagAction(
    private val fragment: EndRouteFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activityProvider?.isOnFirstPage = false
    }
}
