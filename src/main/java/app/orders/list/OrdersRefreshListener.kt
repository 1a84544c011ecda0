/*
 * On a pull-to-refresh gesture, records a sync-button click through the fragment's session
 * service, then calls the list view model's triggerOrdersDalnoZo.
 */
package app.orders.list

import com.priratra.ontap.orders.views.OrdersListFragment
import com.simform.refresh.SSPullToRefreshLayout

class OrdersRefreshListener(private val fragment: OrdersListFragment) : SSPullToRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.sessionServiceLazy.value.triggerSyncButtonClicked(
                "OrdersListFragment",
                previousConfirmation = false
        )
        fragment.ordersListViewModel.triggerOrdersDalnoZo()
    }
}
