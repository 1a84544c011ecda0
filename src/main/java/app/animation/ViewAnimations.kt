/*
 * Builds linear value animators for view height and text size, and installs a click listener
 * wrapper. Height animators feed each frame to HeightUpdateListener and hand start and end
 * handling to ExpandCollapseListener. Text size animators run for a fixed 300 ms through
 * TextSizeUpdateListener, and callers start the returned animators themselves.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.ui.click.ThrottledLambdaClickListener

object ViewAnimations {

    fun createHeightAnimator(view: ViewGroup, startHeight: Int, endHeight: Int, duration: Long): ValueAnimator {

        val interpolator = LinearInterpolator()
        // A shrinking animation such as 200 to 0 sets hideOnEnd, so the view is gone afterwards; 0
        // to 200 leaves it shown.
        val hideOnEnd = startHeight > endHeight
        return ValueAnimator.ofInt(startHeight, endHeight).apply {
            this@apply.interpolator = interpolator
            this@apply.duration = duration
            addUpdateListener(HeightUpdateListener(view))
            addListener(ExpandCollapseListener(startHeight, endHeight, view, hideOnEnd))
        }
    }

    fun createTextSizeAnimator(textView: TextView, startTextSize: Float, endTextSize: Float): ValueAnimator {

        val interpolator = LinearInterpolator()
        val textSizeAnimator = ValueAnimator.ofFloat(startTextSize, endTextSize)

        with(textSizeAnimator) {
            this.interpolator = interpolator
            this.duration = 300L
            addUpdateListener(TextSizeUpdateListener(textView))
        }

        return textSizeAnimator
    }

    @JvmStatic
    fun View.setDebouncedClickListener(action: (View) -> Unit) {
        // Replaces any click listener already set on the view, passing 1000L and the action to the
        // wrapper.
        setOnClickListener(ThrottledLambdaClickListener(1000L, action))
    }

}
