/*
 * Forwards the start, end and cancel events of the card's expand animation to the card's
 * applyAnimating, as true on start and false on end or cancel.
 */
package app.challenge

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val card: DayChallengeCardView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        card.applyAnimating(animating = true)
    }

    override fun onAnimationEnd(animation: Animator) {
        card.applyAnimating(animating = false)
    }

    override fun onAnimationCancel(animation: Animator) {
        card.applyAnimating(animating = false)
    }
}
