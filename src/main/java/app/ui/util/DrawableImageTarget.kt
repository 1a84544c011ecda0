package app.ui.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback

/**
 * Starts [animatable] again through [imageView]'s message queue whenever the callback fires.
 */
class DrawableImageTarget(
    val imageView: ImageView,
    val animatable: androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat,
) : AnimationCallback() {

  override fun onAnimationEnd(drawable: Drawable?) {
    val animatable = this.animatable
    // Posted to the view's message queue, so start() runs on its thread after this callback
    // returns, not inline.
    imageView.post { animatable.start() }
  }
}
