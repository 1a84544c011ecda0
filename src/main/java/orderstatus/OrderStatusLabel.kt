package orderstatus

import android.widget.TextView
import app.order.status.LabelledOrderStatus

/** Shows an order's state (as the backend names it, e.g. "PLACED") as its localized label. */
fun TextView.setStatus(status: String) {
    setText(LabelledOrderStatus.fromOrderState(status).value)
}
