/*
 * Pins a container to its start height when a height animation begins. When the animation ends, it
 * either hides the container or returns its height to WRAP_CONTENT.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import app.ui.ViewTaskRunnable

class ExpandCollapseListener(
        private val startHeight: Int,
        private val endHeight: Int,
        private val view: ViewGroup,
        private val hideOnEnd: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when {
            // Only a collapse to exactly zero with hideOnEnd set hides the view; every other end
            // releases the fixed height.
            hideOnEnd && endHeight == 0 -> view.visibility = View.GONE
            else -> view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

    }

    override fun onAnimationStart(animation: Animator) {
        view.layoutParams.height = startHeight
        view.post(ViewTaskRunnable(1, view))
    }

    companion object {
        const val VISIBLE = 0
    }
}
