/*
 * Holds minimum-order status; both fields are nullable, so either may be absent.
 */
package app.cart.dto

data class CSMinimumOrderDto(
    val percent: Float?,
    val message: String?
)

typealias MinimumOrderDto = CSMinimumOrderDto
