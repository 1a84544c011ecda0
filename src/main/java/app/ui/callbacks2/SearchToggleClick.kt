/*
 * Click handler that toggles the category fragment's search bar and then flips isFilterOpen. A
 * null value stays null because of the safe call.
 */
package app.ui.callbacks2

import android.view.View
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import kotlin.jvm.internal.Lambda

class SearchToggleClick(val categoryFragment: GalvaNixCategoryFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = categoryFragment
        fragment.toggleSearchBar()

        val searchVisible = fragment.searchViewModel.isFilterOpen
        val current = searchVisible.getValue()
        searchVisible.setValue(current?.not())
    }
}
