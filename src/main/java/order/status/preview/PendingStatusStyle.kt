/*
 * Supplies fixed resource ids for the pending label, with the pending icon and pending background
 * color.
 */
package order.status.preview

import com.priratra.beesforce.R

class PendingStatusStyle : StatusStyle {
    override fun getTextRes(): Int = R.string.previewcard_order_status_pending
    override fun getIconRes(): Int = R.drawable.indicator_status_pending
    override fun getColorRes(): Int = R.color.backgroundOrderStatusPending
}
