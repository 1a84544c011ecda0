/*
 * Orders status count entries by where their status appears in the pending status group.
 */
package orders

import app.orders2.OrderStatusCountModel
import app.orders5.OrderStatusGroups

class StatusListComparator : Comparator<OrderStatusCountModel> {
    override fun compare(o1: OrderStatusCountModel, o2: OrderStatusCountModel): Int {
        val listIndex1 = OrderStatusGroups.pendingStatuses.indexOf(o1.status)
        val listIndex2 = OrderStatusGroups.pendingStatuses.indexOf(o2.status)
        // A status missing from that group gets index -1 and sorts before every listed status.
        return listIndex1.compareTo(listIndex2)
    }
}
