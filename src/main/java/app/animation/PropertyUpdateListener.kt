package app.animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Passes the animated float value of a value animator to [onUpdateValue] together with [view].
 *
 * @param view The view passed to [onUpdateValue].
 */
class PropertyUpdateListener(
        private val onUpdateValue: (view: View, floatValue: Float) -> Unit,
        private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, as from ofFloat; an Int animator makes this cast
        // fail.
        onUpdateValue(view, animation.animatedValue as Float)
    }
}
