/*
 * Reads string attribute index 0 of the button, returning an empty string when it is unset.
 */
package ui.bindings

import com.dranero.android.crs.customview.CSButtonView

class ButtonLabel(val buttonView: CSButtonView) : () -> String {
    override fun invoke(): String {
        return buttonView.attributes.getString(0) ?: ""
    }

}
