/*
 * Clears canNavigate on the fragment's activity; does nothing when the activity is null.
 */
package justification2

import com.priratra.ontap.tasks.melrerio.MelreRioFragment

class ActivityFlagResetAction(
    private val fragment: MelreRioFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.melreRioActivity?.canNavigate = false
    }
}
