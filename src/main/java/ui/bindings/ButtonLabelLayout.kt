/*
 * Returns the labelLayout from the button's binding, reading it through buttonView again on each
 * invoke.
 */
package ui.bindings

import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.crs.customview.CSButtonView

class ButtonLabelLayout(val buttonView: CSButtonView) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout {
        return buttonView.binding.labelLayout
    }

}
