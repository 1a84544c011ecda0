/*
 * Orders by placement date descending, so the newest order sorts first.
 */
package orders2

import com.priratra.ontap.datasource.orders.model.OrderModel

class PlacementDateComparator : Comparator<OrderModel> {
    override fun compare(o1: OrderModel, o2: OrderModel): Int {
        return compareValues(o2.placementDate, o1.placementDate)
    }
}
