/*
 * Returns the secondaryValueText view from the contact-us button's binding, reading it through the
 * button on each invoke.
 */
package ui.bindings

import android.widget.TextView
import com.dranero.android.crs.customview.CSButtonNewContacUs

class ContactUsSecondaryValue(val contactUsButton: CSButtonNewContacUs) : () -> TextView {
    override fun invoke(): TextView {
        return contactUsButton.binding.secondaryValueText
    }
}
