/*
 * Zero-argument action that asks the windows view model to load delivery windows, passing the
 * fragment's beesAccountId first and accountId second.
 */
package app.ui.callbacks2

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixDeliveryWindowsFragment

class DeliveryWindowsSearchAction(private val fragment: GalvaNixDeliveryWindowsFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.windowsViewModel.loadDeliveryWindows(
            fragment.beesAccountId,
            fragment.accountId
        )
    }
}
