/*
 * Runs when a row's selection animation ends. It stores the clicked option as the adapter's
 * selectedItem, reopens the click gate and then calls onJustify. Because onJustify comes last,
 * anything reading the adapter's selection sees this item.
 */
package app.endroute.ui

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import app.endroute.model.EndRouteJustificationOption

class JustificationAnimationCallback(
    private val adapter: JustificationAdapter,
    private val item: EndRouteJustificationOption
) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        adapter.selectedItem = item
        adapter.animationPending = true
        adapter.onJustify()
    }
}
