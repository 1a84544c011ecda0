/*
 * Returns the titleView held in the state view's stateViews, reading it through stateView on each
 * invoke.
 */
package ui.bindings

import androidx.appcompat.widget.AppCompatTextView
import com.dranero.android.crs.customview.CSStateView

class StateTitleView(val stateView: CSStateView) : () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView {
        return stateView.stateViews.titleView
    }
}
