/*
 * Builds an animator listener that, when the animation ends, tells the button's change listener
 * that a swipe has started.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.priratra.ontap.common.swipeButton.SwipeButton

internal object SwipeCompleteListener {
fun performClick(button: SwipeButton) = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // If no change listener is set, the end of the animation passes without any effect.
        button.changeListener?.onSwipeStart(button)
    }
}
}
