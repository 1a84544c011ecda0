/*
 * Animation-end callback that, once a row's check animation finishes, stores the tapped option as
 * the adapter's selection, re-enables clicks and calls the adapter's finish listener.
 */
package app.ui.visit

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import app.pridato.SelneDorOptionModel

internal class AnimationEndCallback(
    private val adapterHolder: JustificationAdapter.JustificationViewHolder,
    private val justification: SelneDorOptionModel
) : Animatable2.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable) {
        adapterHolder.adapter.apply {
            selectedJustification = justification
            clickEnabled = true
            onAnimationFinished()
        }
    }
}
