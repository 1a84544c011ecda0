/*
 * Posts the mural_unsuccessful_date_retrieval string into the fragment view model's
 * errorMessageData when invoked.
 */
package app.fragmentcallbacks

import com.priratra.beesforce.R
import com.priratra.ontap.galribex.ixlavik.view.GalriBexFeedFragment

class ShowDateRetrievalErrorAction(
    private val fragment: GalriBexFeedFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.errorMessageData.setValue(
            fragment.getString(R.string.mural_unsuccessful_date_retrieval)
        )
    }
}
