/*
 * Supplies text, icon and color resource ids for one order status.
 */
package order.status.preview

interface StatusStyle {
    fun getTextRes(): Int
    fun getIconRes(): Int
    fun getColorRes(): Int
}
