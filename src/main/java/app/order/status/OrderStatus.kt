package app.order.status

typealias OrderStatus = OrderStatus2
