/*
 * Animator listener for a visit card, built with a hide flag and overriding the animation-end
 * callback.
 */
package app.taskhistory.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.priratra.ontap.visit.common.view.ItemVisitCard

class VisitCardAnimationEndListener(private val card: ItemVisitCard, hide: Boolean): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }
}
