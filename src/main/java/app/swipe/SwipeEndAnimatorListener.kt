/*
 * Builds the listener that runs when the swipe-end animation finishes, and picks one of two
 * outcomes by the button's completable flag. A completable button is marked swiped, its text,
 * colors, background and image switch to their complete versions, and the change listener gets
 * onSwipeCancel. Otherwise the change listener gets onSwipeComplete at once, and the button resets
 * 300 ms later.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.priratra.ontap.common.swipeButton.SwipeButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object SwipeEndAnimatorListener {
fun performClick(button: SwipeButton, imageView: ImageView) = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (button.completable) {
            button.swiped = true
            button.centerTextView?.text = button.completeCenterText
            button.centerTextView?.setTextColor(button.completeTextColor)
            button.centerTextView?.alpha = 1f
            button.fillLayout?.background = button.completeBackground
            imageView.background = button.completeShape
            imageView.setImageDrawable(button.swipeImageCompleteDrawable)
            button.changeListener?.onSwipeCancel(button)
        } else {
            // The delay is suspended in the button's scope, so the animation thread is not blocked
            // and the listener call below runs before the reset.
            button.scope.launch {
                delay(300)
                button.resetState()
            }
            button.changeListener?.onSwipeComplete(button)
        }
    }
}
}
