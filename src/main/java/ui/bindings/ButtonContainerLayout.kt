/*
 * Returns the button view's binding containerLayout cast to LinearLayout; the cast throws if that
 * view is another type.
 */
package ui.bindings

import android.widget.LinearLayout
import com.dranero.android.crs.customview.CSButtonView

class ButtonContainerLayout(val buttonView: CSButtonView) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return buttonView.binding.containerLayout as LinearLayout
    }
}
