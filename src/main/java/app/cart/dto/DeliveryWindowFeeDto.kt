package app.cart.dto

/**
 * Both fields may be null. The fee is a Float, but minimumOrderTotal is an Int.
 */
internal data class DeliveryWindowFeeDto(
    val value: Float?,
    val minimumOrderTotal: Int?,
)
