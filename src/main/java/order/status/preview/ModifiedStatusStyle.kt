/*
 * Supplies the modified label with pending icon and color; OrderStatusStyles also uses it as its
 * fallback style.
 */
package order.status.preview

import com.priratra.beesforce.R

class ModifiedStatusStyle : StatusStyle {
    override fun getTextRes(): Int = R.string.previewcard_order_status_modified
    override fun getIconRes(): Int = R.drawable.indicator_status_pending
    override fun getColorRes(): Int = R.color.backgroundOrderStatusPending
}
