/*
 * Reads string attribute index 3 of the state view, returning an empty string when it is unset.
 */
package ui.bindings

import com.dranero.android.crs.customview.CSStateView

class StateMessage(val stateView: CSStateView) : () -> String {
    override fun invoke(): String {
        return stateView.styledAttributes.getString(3) ?: ""
    }
}
