/*
 * Sorts order state values into three groups, pending, in transit and delivered, each holding the
 * orderState of OrderStatus constants.
 */
package app.orders5

import kotlin.collections.listOf as listOfElements
import java.util.Collections.singletonList as singletonListOf
import app.order.status.LabelledOrderStatus as OrderStatus

object OrderStatusGroups {
    val pendingStatuses = listOfElements(
        OrderStatus.PENDING_PAYMENT.orderState,
        OrderStatus.PENDING.orderState,
        OrderStatus.PLACED.orderState,
        OrderStatus.CONFIRMED.orderState,
        OrderStatus.PENDING_CANCELLATION.orderState,
        OrderStatus.INVOICED.orderState,
        OrderStatus.MODIFIED.orderState,
        OrderStatus.STATUS_INVALID.orderState,
    )
    /**
     * A read-only list with exactly one element.
     */
    val inTransitStatuses = singletonListOf(OrderStatus.IN_TRANSIT.orderState)
    /**
     * Finished orders, including DENIED and CANCELLED, are grouped here with delivered ones.
     */
    val deliveredStatuses = listOfElements(
        OrderStatus.DELIVERED.orderState,
        OrderStatus.PARTIAL_DELIVERY.orderState,
        OrderStatus.DENIED.orderState,
        OrderStatus.CANCELLED.orderState,
    )
}
