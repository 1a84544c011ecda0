/*
 * Supplies fixed resource ids for the delivered label, with the delivered icon and delivered
 * background color.
 */
package order.status.preview

import com.priratra.beesforce.R

class DeliveredStatusStyle : StatusStyle {
    override fun getTextRes(): Int = R.string.previewcard_order_status_delivered
    override fun getIconRes(): Int = R.drawable.indicator_status_delivered
    override fun getColorRes(): Int = R.color.backgroundOrderStatusDelivered
}
