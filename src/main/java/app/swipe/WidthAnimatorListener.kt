/*
 * Builds an update listener that sets the layout's width to each Int value the animator produces.
 */
package app.swipe

import android.animation.ValueAnimator
import android.widget.RelativeLayout

internal object WidthAnimatorListener {
fun performClick(relativeLayout: RelativeLayout, animator: ValueAnimator)= ValueAnimator.AnimatorUpdateListener{
    val params = relativeLayout.layoutParams
    params.width = animator.animatedValue as Int
    // Assigning layoutParams back, rather than only changing the object, makes the view request a
    // new layout with the new width.
    relativeLayout.layoutParams = params
}
}
