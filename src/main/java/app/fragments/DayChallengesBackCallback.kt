/*
 * Back-press callback, enabled from creation, that on each press either resets the adapter's
 * pending selection or forwards the press to the host activity.
 */
package app.fragments

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.routeoverview.daychallenges.DayChallengesFragment

class DayChallengesBackCallback(private val fragment: DayChallengesFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val adapter = fragment.adapter
        val positionToCollapse = adapter.pendingPosition
        // A pending position is cleared first; only then does back reach the activity.
        if (positionToCollapse != null) {
            adapter.pendingPosition = null
            adapter.selectPosition(positionToCollapse)
        } else {
            // Disabling first stops the dispatcher from sending the forwarded press back here;
            // this class never re-enables it.
            isEnabled = false
            fragment.activity?.onBackPressed()
        }
    }
}
