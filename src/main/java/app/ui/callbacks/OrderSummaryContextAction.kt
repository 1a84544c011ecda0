package app.ui.callbacks

import android.view.View
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment

/**
 * Click callback on the 'OrderSummary' screen.
 */
internal class OrderSummaryContextAction(
    private val fragment: OrderSummaryFragment
) : (View) -> Unit {

    /**
     * Opens the orders home through the navigator.
     */
    override fun invoke(view: View) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.navigator.openOrdersHome(fragment.requireContext())
    }
}
