/*
 * Returns drawable attribute index 2 of the button, or the help-outline drawable loaded from the
 * button's context when that attribute is absent; the result can still be null.
 */
package ui.bindings

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.priratra.beesforce.R
import com.dranero.android.crs.customview.CSButtonView

class ButtonHelpIcon(val buttonView: CSButtonView) : () -> Drawable? {
    override fun invoke(): Drawable? {
        return buttonView.attributes.getDrawable(2)
            ?: ContextCompat.getDrawable(buttonView.ctx, R.drawable.ic_baseline_help_outline_24)
    }
}
