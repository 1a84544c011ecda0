/*
 * Status sorter that holds an order status comparator and adds no members.
 */
package orders

class OrderStatusSorter(private val orderStatusComparator: OrderStatusComparator) : StatusSorter {
}
