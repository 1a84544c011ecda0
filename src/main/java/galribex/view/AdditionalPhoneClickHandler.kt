/*
 * Click handler that passes the additional phone number shown in the fragment's details binding to
 * its copyPhone, with the additional-phone label and the additional-contact role.
 */
package galribex.view

import android.view.View
import com.priratra.beesforce.R
import app.contact.ContactRole
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment

internal class AdditionalPhoneClickHandler(
    private val fragment: GalriBexDetailsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.copyPhone(
            fragment.getString(R.string.phone_additional),
            fragment.binding.moreDetails.pocAdditionalNumber.text.toString(),
            ContactRole.ADDITIONAL_CONTACT
        )
    }
}
