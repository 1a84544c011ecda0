/*
 * Returns drawable attribute index 0 of the contact-us button, or the contactus_icon drawable
 * loaded from the button's context when that attribute is absent; the result can still be null.
 */
package ui.bindings

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.priratra.beesforce.R
import com.dranero.android.crs.customview.CSButtonNewContacUs

class ContactUsIconProvider(val contactUsButton: CSButtonNewContacUs) : () -> Drawable? {
    override fun invoke(): Drawable? {
        return contactUsButton.attributes.getDrawable(0)
            ?: ContextCompat.getDrawable(contactUsButton.ctx, R.drawable.contactus_icon)
    }
}
