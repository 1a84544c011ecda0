/*
 * Back-press callback, enabled from construction, that dismisses the delivery windows through the
 * fragment instead of the default back handling.
 */
package app.ui.callbacks2

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixDeliveryWindowsFragment

class DeliveryWindowsBackCallback(private val fragment: GalvaNixDeliveryWindowsFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.dismissWindows()
    }
}
