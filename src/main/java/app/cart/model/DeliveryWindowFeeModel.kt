package app.cart.model

/**
 * Both fields may be null, and minimumOrderTotal is an Int rather than a Float.
 */
data class DeliveryWindowFeeModel(
    val value: Float?,
    val minimumOrderTotal: Int?,
)
