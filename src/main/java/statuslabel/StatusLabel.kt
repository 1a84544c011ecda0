package statuslabel

import android.widget.TextView
import com.dranero.android.crs.model.welnono.OrderStatus
import order.status.preview.OrderStatusStyles

/**
 * Sets the text to the label of an order status given by its name, as the order preview card
 * names it; an unknown name takes the modified label, as the card does.
 */
fun TextView.bindStatusLabel(status: String) {
    val orderStatus = OrderStatus.values().firstOrNull { it.name == status }
    text = context.getString(OrderStatusStyles.forStatus(orderStatus).getTextRes())
}
