package binder

import android.widget.TextView
import orderstatus.setStatus

/** Shows an order's state on its status label. */
object OrderStatusBinder {
    fun bind(view: TextView, status: String) = view.setStatus(status)
}
