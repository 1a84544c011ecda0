/*
 * Click handler that passes the email shown in the details binding to the fragment's
 * copyToClipboard, with the email label and copy-email text; unlike the code copy, it tracks
 * nothing.
 */
package galribex.view

import android.view.View
import com.priratra.beesforce.R
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment

internal class CopyEmailClickHandler(
    private val fragment: GalriBexDetailsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.copyToClipboard(
            fragment.getString(R.string.email),
            fragment.binding.moreDetails.pocEmail.text.toString(),
            fragment.getString(R.string.copy_email)
        )
    }
}
