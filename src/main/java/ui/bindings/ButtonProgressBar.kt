/*
 * Returns the binding's progressBar cast to ProgressBar; the cast throws if that view is another
 * type.
 */
package ui.bindings

import android.widget.ProgressBar
import com.dranero.android.crs.customview.CSButtonView

class ButtonProgressBar(val buttonView: CSButtonView) : () -> ProgressBar {
    override fun invoke(): ProgressBar {
        return buttonView.binding.progressBar as ProgressBar
    }

}
