/*
 * Reads string attribute index 5 of the button, returning an empty string when it is unset.
 */
package ui.bindings

import com.dranero.android.crs.customview.CSButtonView

class ButtonDescription(val buttonView: CSButtonView) : () -> String {
    override fun invoke(): String {
        return buttonView.attributes.getString(5) ?: ""
    }
}
