/*
 * Pairs an order list tab with the orders listed under it.
 */
package orders.list.model

import app.order.status.OrderListTab
import com.priratra.ontap.datasource.orders.model.OrderModel

data class OrdersListModel(
    val listType: OrderListTab,
    val list: List<OrderModel>
)
