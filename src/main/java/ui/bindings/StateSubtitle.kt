/*
 * Reads string attribute index 1 of the state view, returning an empty string when it is unset.
 */
package ui.bindings

import com.dranero.android.crs.customview.CSStateView

class StateSubtitle(val stateView: CSStateView) : () -> String {
    override fun invoke(): String {
        return stateView.styledAttributes.getString(1) ?: ""
    }
}
