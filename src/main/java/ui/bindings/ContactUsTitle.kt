/*
 * Reads string attribute index 1 of the contact-us button, returning an empty string when it is
 * unset.
 */
package ui.bindings

import com.dranero.android.crs.customview.CSButtonNewContacUs

class ContactUsTitle(val contactUsButton: CSButtonNewContacUs) : () -> String {
    override fun invoke(): String {
        return contactUsButton.attributes.getString(1) ?: ""
    }
}
