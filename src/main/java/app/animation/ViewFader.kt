/*
 * Fades a view's alpha to 1 or 0 over the given duration. It calls show() as a fade-in starts and
 * hide() only after a fade-out finishes, so both transitions stay visible on screen.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import extensions.hide
import extensions.show

object ViewFader {
    @JvmStatic
    fun fade(view: View, visible: Boolean, duration: Long) {
        val alpha = if (visible) 1.0f else 0.0f
        view.animate().alpha(alpha).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!visible) {
                    view.hide()
                }
            }

            override fun onAnimationStart(animation: Animator) {
                if (visible) {
                    view.show()
                }
            }
        }).start()
    }
}
