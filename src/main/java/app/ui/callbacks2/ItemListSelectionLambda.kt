/*
 * Reloads the item list according to the view model's currentCategory. Search repeats the last
 * search text, promotions and combos reload those lists, and any other value loads the fragment's
 * category. Every loader gets 0 from itemCount. The search branch does nothing when its text is
 * null, and the category branch does nothing when its category id is null.
 */
package app.ui.callbacks2

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment
import kotlin.jvm.internal.Lambda

class ItemListSelectionLambda(private val itemListFragment: GalvaNixItemListFragment) : Lambda<Unit>(
    0
), Function0<Unit> {
    override fun invoke() {
        with(itemListFragment) {
            val viewModel = galvaNixViewModel
            val accountId = accountId
            val itemCount = 0
            val selectedCategoryId = getCategory?.id
            val beesAccountId = beesAccountId
            // The search text is the second element of resultCountState's pair; when there is no
            // value, the SEARCH branch skips the call.
            val searchText = galvaNixViewModel.resultCountState.value?.second
            when (viewModel.currentCategory) {
                "SEARCH" -> if (searchText != null) viewModel.search(
                    itemCount,
                    accountId,
                    beesAccountId,
                    selectedCategoryId,
                    searchText
                )

                "PROMOTIONS" -> viewModel.loadPromotions(
                    itemCount,
                    beesAccountId,
                    accountId
                )

                "COMBOS" -> viewModel.loadCombos(
                    itemCount,
                    beesAccountId,
                    accountId
                )

                else -> if (selectedCategoryId != null) viewModel.loadItems(
                    beesAccountId,
                    itemCount,
                    accountId,
                    selectedCategoryId
                )
            }
        }
    }
}
