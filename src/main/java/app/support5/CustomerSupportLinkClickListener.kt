package app.support5

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click on the customer support section's link (type 0): opens the link's address in a browser.
 */
class CustomerSupportLinkClickListener(
    private val fragment: Fragment,
    private val type: Int,
    private val link: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
