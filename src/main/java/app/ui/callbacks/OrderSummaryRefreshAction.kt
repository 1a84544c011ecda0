package app.ui.callbacks

import android.view.View
import app.di.CoroutineScopes
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment
import kotlinx.coroutines.launch

/**
 * Click callback on the 'OrderSummary' screen.
 */
internal class OrderSummaryRefreshAction(
    private val fragment: OrderSummaryFragment
) : (View) -> Unit {

    /**
     * Closes the order summary through the navigator and records the screen event.
     */
    override fun invoke(view: View) {
        // The summary is closed first, and tracking then runs in the scope obtained for the view
        // model, not the fragment being closed.
        fragment.navigator.closeOrderSummary(fragment)
        val viewModel = fragment.viewModel
        CoroutineScopes.scopeOf(viewModel).launch {
            viewModel.trackScreenEvent("Order Summary")
        }
    }
}
