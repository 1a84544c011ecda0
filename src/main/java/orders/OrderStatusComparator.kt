/*
 * Comparator type for labelled order statuses, used to rank them for display.
 */
package orders

import app.order.status.LabelledOrderStatus as OrderStatus

interface OrderStatusComparator : Comparator<OrderStatus>
