/*
 * Adapts Animator.AnimatorListener so only an animation's end runs the optional onEnd callback,
 * while start, cancel and repeat do nothing.
 */
package app.ui.donut

import android.animation.Animator

class AnimationEndListener(val onEnd: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        if (onEnd != null) {
            onEnd!!()
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
