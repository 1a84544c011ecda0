/*
 * Builds an update listener that moves the given image horizontally to each animated value.
 */
package app.swipe

import android.animation.ValueAnimator
import android.widget.ImageView

internal object ImageAnimatorListenerPerformClick {
fun performClick(animator: ValueAnimator, imageView: ImageView) = ValueAnimator.AnimatorUpdateListener {
    // The animator must produce Float values, or this cast throws.
    imageView.x = animator.animatedValue as Float
}
}
