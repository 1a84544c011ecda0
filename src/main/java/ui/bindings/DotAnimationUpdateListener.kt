/*
 * On each animator update, starts the dot animator whose index equals the animated value, unless
 * that value equals mNumberOfDots. The value must be an Int, or the cast throws. For example, with
 * mNumberOfDots at 3, the values 0, 1 and 2 start those dots, and 3 starts none.
 */
package ui.bindings

import android.animation.Animator
import android.animation.ValueAnimator
import com.dranero.android.crs.customview.DotLoadingView

class DotAnimationUpdateListener(val loadingView: DotLoadingView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (valueAnimator?.animatedValue != loadingView.mNumberOfDots)
            (loadingView.dots[valueAnimator?.animatedValue as Int] as Animator).start()
    }

}
