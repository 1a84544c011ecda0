/*
 * Click handler that passes the account code shown in the details binding to the fragment's
 * copyToClipboard, with the code label and copy-code text. It then reports the copy through the
 * view model's event tracker with its source.
 */
package galribex.view

import android.view.View
import com.priratra.beesforce.R
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment

internal class CopyCodeClickHandler(
    private val fragment: GalriBexDetailsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.copyToClipboard(
            fragment.getString(R.string.code),
            fragment.binding.moreDetails.pocCode.text.toString(),
            fragment.getString(R.string.copy_code)
        )
        val viewModel = fragment.galriBexDetailsViewModel
        // The copy is only tracked once an account is loaded
        viewModel.account?.let { account ->
            viewModel.eventTracker.trackCodeCopied(viewModel.source, account)
        }
    }
}
