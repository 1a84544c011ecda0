/*
 * Minimum-order status; percent and message are both nullable, so either may be absent.
 */
package app.cart.model

data class CSMinimumOrderModel(
    val percent: Float?,
    val message: String?
)

typealias MinimumOrderModel = CSMinimumOrderModel
