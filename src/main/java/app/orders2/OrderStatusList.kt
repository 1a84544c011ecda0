/*
 * Reports whether any status in the list is checked; an empty list gives false.
 */
package app.orders2

fun List<OrderStatusCountModel>.hasAnyChecked(): Boolean {
    return this.any { it.isChecked }
}
