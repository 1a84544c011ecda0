/*
 * Starts the bullet view's animatorSet each time the animation this listener is attached to ends,
 * so that end event triggers the next playback.
 */
package ui.pulse

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.priratra.ontap.common.views.pulsing_bullet.PulsingBulletView

class PulsingBulletEndListener(
    private val bulletView: PulsingBulletView,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        bulletView.animatorSet.start()
    }
}
