/*
 * Back-press callback, enabled from construction, that calls the class-level
 * updateAvailableQuantities with the fragment instead of the default back handling.
 */
package app.ui.callbacks2

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixFreeGoodsFragment

class FreeGoodsBackCallback(private val fragment: GalvaNixFreeGoodsFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        GalvaNixFreeGoodsFragment.updateAvailableQuantities(fragment)
    }
}
