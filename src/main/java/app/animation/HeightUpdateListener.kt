package app.animation

import android.animation.ValueAnimator
import android.view.ViewGroup

/** Sets the animated Int value of a value animator as the height of [view]. */
class HeightUpdateListener(private val view: ViewGroup) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
