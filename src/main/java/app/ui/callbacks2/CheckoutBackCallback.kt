/*
 * Back-press callback, enabled from construction, that closes the checkout through the fragment
 * instead of the default back handling.
 */
package app.ui.callbacks2

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCheckoutFragment

class CheckoutBackCallback(private val fragment: GalvaNixCheckoutFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.closeCheckout()
    }
}
