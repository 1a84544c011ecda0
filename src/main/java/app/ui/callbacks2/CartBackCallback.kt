/*
 * Handles the system back press on the cart screen: it flags the search view model to refresh,
 * then dismisses and drops the fragment's current snackbar.
 */
package app.ui.callbacks2

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment

class CartBackCallback(private val cartFragment: GalvaNixCartFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        cartFragment.searchViewModel.isRefreshing.value = true
        cartFragment.snackbar?.dismiss()
        cartFragment.snackbar = null
    }
}
