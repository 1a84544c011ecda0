/*
 * Counts orders in one status, with a selection flag that starts unchecked.
 */
package app.orders2

data class OrderStatusCountModel(
    val status: String,
    val count: Int,
    val isChecked: Boolean = false,
)
