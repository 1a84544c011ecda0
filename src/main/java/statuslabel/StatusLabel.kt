package statuslabel

import android.widget.TextView
import orderstatus.setStatus

/**
 * Sets the text to the label of an order status given by its name, as the order cards show it
 * (LabelledOrderStatus's labels: PENDING_PAYMENT reads "Pending payment"; an unknown name is invalid).
 */
fun TextView.bindStatusLabel(status: String) = setStatus(status)
