/*
 * Callback handed to the status list adapter that writes a toggled status item back into the
 * sheet's view model, choosing which list inside selectedOrders to rewrite from the current tab.
 */
package com.priratra.ontap.orders.summary.bottomsheet.view

import app.orders2.OrderStatusCountModel
import app.orders5.OrderSummaryType as SummaryTab
import orders.summary.viewmodel.OrdersSummaryViewModel.Companion.replaceByStatus

class CheckStateFilterFunction(
    private val sheet: CreateOrderSummaryFilterBottomSheet
) : (OrderStatusCountModel) -> Unit {

    override fun invoke(item: OrderStatusCountModel) {
        with(sheet.viewModel) {
            selectedOrders.setValue(
                when (tab.value) {
                    SummaryTab.OUT_FOR_DELIVERY -> selectedOrders.value?.copy(
                        outForDelivery = selectedOrders.value?.outForDelivery?.replaceByStatus(item)
                    )

                    SummaryTab.COMPLETED_ORDERS -> selectedOrders.value?.copy(
                        completedOrders = selectedOrders.value?.completedOrders?.replaceByStatus(item)
                    )

                    else -> selectedOrders.value?.copy(
                        recentOrders = selectedOrders.value?.recentOrders?.replaceByStatus(item)
                    )
                }
            )
        }
    }
}
