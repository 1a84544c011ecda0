/*
 * Applies each animated float frame as a TextView's text size in pixels, so animator values must
 * be pixel sizes.
 */
package app.animation

import android.animation.ValueAnimator
import android.util.TypedValue
import android.widget.TextView

class TextSizeUpdateListener(private val textView: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation.animatedValue as Float)
    }
}
