/*
 * Returns drawable attribute index 2 of the state view, or the help-outline drawable loaded from
 * its context when that attribute is absent; the result can still be null.
 */
package ui.bindings

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.priratra.beesforce.R
import com.dranero.android.crs.customview.CSStateView

class StateIcon(val stateView: CSStateView) : () -> Drawable? {
    override fun invoke(): Drawable? {
        return stateView.styledAttributes.getDrawable(2)
            ?: ContextCompat.getDrawable(stateView.ctx, R.drawable.ic_baseline_help_outline_24)
    }
}
