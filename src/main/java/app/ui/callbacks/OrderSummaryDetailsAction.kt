package app.ui.callbacks

import android.os.Bundle
import app.orders2.OrderAndAccountNameModel
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment
import model.Model

/**
 * Opens the details of an order found by the search, with the same arguments the summary's own
 * lists hand to the details screen. Only OrderAndAccountNameModel items are accepted.
 */
internal class OrderSummaryDetailsAction(
    private val fragment: OrderSummarySearchListFragment
) : (Model) -> Unit {
    override fun invoke(iOrder: Model) {
        val summaryOrder = iOrder as OrderAndAccountNameModel
        val bundle = Bundle().apply {
            putParcelable(OrderSummaryListFragment.ORDER_EXTRA, summaryOrder.order)
            putString(OrderSummaryListFragment.POC_NAME, summaryOrder.accountName)
            putBoolean(OrderSummaryListFragment.USING_NAVIGATION, true)
        }
        fragment.navigator.openSummarySearch(fragment, bundle)
    }
}
