package orderstatus

import android.widget.TextView
import app.order.status.OrderStatus2

/** Shows an order's state (as the backend names it, e.g. "PLACED") as its localized label. */
fun TextView.setStatus(status: String) {
    setText(OrderStatus2.fromOrderState(status).value)
}
