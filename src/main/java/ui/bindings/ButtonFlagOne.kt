/*
 * Reads boolean attribute index 1 of the button, defaulting to false when it is unset.
 */
package ui.bindings

import com.dranero.android.crs.customview.CSButtonView

class ButtonFlagOne(val buttonView: CSButtonView) : () -> Boolean {
    override fun invoke(): Boolean {
        return buttonView.attributes.getBoolean(1, false)
    }

}
