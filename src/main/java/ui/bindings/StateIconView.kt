/*
 * Returns the iconView held in the state view's stateViews, reading it through stateView on each
 * invoke.
 */
package ui.bindings

import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.crs.customview.CSStateView

class StateIconView(val stateView: CSStateView) : () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView {
        return stateView.stateViews.iconView
    }
}
