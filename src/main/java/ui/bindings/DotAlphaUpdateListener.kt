/*
 * Copies the animator's current value onto the view's alpha on each update; the animator must
 * produce Float values, or the cast throws.
 */
package ui.bindings

import android.animation.ValueAnimator
import android.view.View

class DotAlphaUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        view.alpha = valueAnimator?.animatedValue as Float
    }

}
