package app.orders5

import app.orders2.OrderAndAccountNameModel

/**
 * One page of filtered orders; hasMore tells whether another page follows.
 */
data class OrderSummaryFilterResult(
    val ordersPageFiltered: List<OrderAndAccountNameModel>,
    val hasMore: Boolean
) {
    /** The page's orders, as the list screens read them. */
    val orders get() = ordersPageFiltered
}
