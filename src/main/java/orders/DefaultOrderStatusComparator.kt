/*
 * Gives order statuses a fixed display rank, taken from each status's position in a predefined
 * list. Compare works on list indexes, so an earlier position sorts first.
 */
package orders

import kotlin.collections.listOf as listOfElements
import app.order.status.LabelledOrderStatus as OrderStatus

class DefaultOrderStatusComparator : OrderStatusComparator {
    // Predefined list to define the order of statuses
    private val statusOrder: List<OrderStatus> = listOfElements(
        OrderStatus.PENDING,
        OrderStatus.PENDING_PAYMENT,
        OrderStatus.PLACED,
        OrderStatus.CONFIRMED,
        OrderStatus.MODIFIED,
        OrderStatus.DENIED,
        OrderStatus.PENDING_CANCELLATION,
        OrderStatus.CANCELLED,
        OrderStatus.PARTIAL_DELIVERY,
        OrderStatus.INVOICED,
        OrderStatus.IN_TRANSIT,
        OrderStatus.DELIVERED,
        OrderStatus.STATUS_INVALID
    )

    /**
     * A status missing from the list gets index -1 and so sorts before PENDING.
     */
    override fun compare(status1: OrderStatus, status2: OrderStatus): Int {
        // Compare by the position in the statusOrder list
        val index1 = statusOrder.indexOf(status1)
        val index2 = statusOrder.indexOf(status2)

        // For example, PLACED at index 2 against DELIVERED at index 11 gives -9, so PLACED comes
        // first; the indexes are small, so the subtraction cannot overflow.
        return index1 - index2
    }
}
