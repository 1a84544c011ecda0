/*
 * Supplies fixed resource ids for the partial-delivery label, reusing the delivered icon and
 * delivered background color.
 */
package order.status.preview

import com.priratra.beesforce.R

class PartialDeliveryStatusStyle : StatusStyle {
    override fun getTextRes(): Int = R.string.previewcard_order_status_partial_delivery
    override fun getIconRes(): Int = R.drawable.indicator_status_delivered
    override fun getColorRes(): Int = R.color.backgroundOrderStatusDelivered
}
