/*
 * Click handler for the show-more button that requests the next page of whatever list the view
 * model is showing. It raises the fragment's page counter and puts the button into LOADING before
 * sending, and it undoes both when no request could be sent.
 */
package app.ui.callbacks2

import android.view.View
import app.state5.LoadState
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment
import kotlin.jvm.internal.Lambda

class ItemListLoadClick(val itemListFragment: GalvaNixItemListFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = itemListFragment
        val binding = fragment.binding!!
        val stateLayout = binding.otShowMoreButton
        // A click while the button is already LOADING is ignored, so the same page is not
        // requested twice.
        if (stateLayout.state != LoadState.LOADING) {
            // The page is raised first so that the request asks for the next page, e.g.
            // currentPage 2 requests page 3.
            ++fragment.currentPage
            val previousState = stateLayout.state
            stateLayout.state = LoadState.LOADING
            stateLayout.isClickable = false

            val viewModel = fragment.galvaNixViewModel
            val accountId = fragment.beesAccountId
            val beesAccountId = fragment.accountId
            val categoryId = fragment.getCategory?.id
            val page = fragment.currentPage
            // Any other name is a category id (loadItems stores it), whose items need the
            // fragment's category id; a search needs its text.
            val sent = when (viewModel.currentCategory) {
                "SEARCH" -> viewModel.resultCountState.value?.second?.let { viewModel.search(page, beesAccountId, accountId, categoryId, it); true } ?: false
                "PROMOTIONS" -> { viewModel.loadPromotions(page, accountId, beesAccountId); true }
                "COMBOS" -> { viewModel.loadCombos(page, accountId, beesAccountId); true }
                else -> {
                    if (categoryId != null) {
                        viewModel.loadItems(accountId, page, beesAccountId, categoryId)
                        true
                    } else false
                }
            }
            // No request was sent, e.g. SEARCH with no stored text: currentPage goes from 3 back
            // to 2, and the button gets back its old state and its clickability.
            if (!sent) {
                --fragment.currentPage
                stateLayout.state = previousState
                stateLayout.isClickable = true
            }
        }
    }
}
