/*
 * Pairs a nullable fee value with a nullable integer minimum order total.
 */
package app.cart.dto

data class DeliveryWindowFeeDto(
    val value: Float?,
    val minimumOrderTotal: Int?,
)
