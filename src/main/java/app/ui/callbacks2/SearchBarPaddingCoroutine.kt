/*
 * Suspends for 600 ms, then sets the search bar's left margin to the spacing_24 dimension in
 * pixels. Cancelling the coroutine during the delay skips the change.
 */
package app.ui.callbacks2

import app.helpers.LayoutUtils
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import kotlinx.coroutines.delay

suspend fun searchBarPaddingCoroutine(fragment: GalvaNixCategoryFragment) {
    delay(600L)
    val binding = fragment.binding!!
    LayoutUtils.setLeftMargin(
        binding.galvaNixSearchBar,
        fragment.requireContext().resources.getDimension(R.dimen.spacing_24)
    )
}
