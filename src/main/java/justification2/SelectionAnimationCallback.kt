/*
 * When a selection animation ends, this re-enables row selection on the adapter and runs its
 * next-click action.
 */
package justification2

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

class SelectionAnimationCallback(
    private val adapter: JustificationAdapter
) : Animatable2.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        adapter.canSelect = true
        adapter.onNextClick.invoke()
    }
}
