/*
 * Back-press handler for the category screen, enabled from construction, that chooses between
 * resetting a search, leaving the screen and stepping back one category. It reads the search view
 * model's query state and text, and the item list fragment found by tag in the parent fragment
 * manager.
 */
package app.ui.callbacks2

import androidx.activity.OnBackPressedCallback
import app.galvanix.state.SearchState
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment

class CategoryBackHandler(val categoryFragment: GalvaNixCategoryFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragment = categoryFragment
        val initial = fragment.searchViewModel.queryEvents.value == SearchState.Initial

        // Any query state other than Initial is handled by flipping refreshEvent, with null
        // counted as false, so the back press never reaches the later steps.
        if (!initial) {
            val toggle = fragment.searchViewModel.refreshEvent
            toggle.setValue(!(toggle.value ?: false))
            return
        }

        val query = fragment.searchViewModel.searchText.value
        val isEmpty = query == null || query.isBlank()

        if (isEmpty) {
            val existing = fragment.parentFragmentManager.findFragmentByTag("com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment")
            val itemListFragment = existing
            // Without a visible item list, back leaves this screen
            if (itemListFragment == null || !itemListFragment.isVisible) {
                // An empty activity back stack leaves nothing to pop, so the activity finishes
                // instead.
                if (fragment.requireActivity().supportFragmentManager.backStackEntryCount == 0) {
                    val activity = fragment.requireActivity()
                    activity.finish()
                } else {
                    val activity2 = fragment.requireActivity()
                    val mgr = activity2.supportFragmentManager
                    mgr.popBackStack()
                }
                return
            }
        }

        // Reached when the search text is present or the item list is visible.
        fragment.popCategory()
    }
}
