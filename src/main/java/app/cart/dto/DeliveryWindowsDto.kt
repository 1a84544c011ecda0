/*
 * Holds one delivery window; every field, including the fee, may be null.
 */
package app.cart.dto

data class DeliveryWindowsDto(
    val id: String?,
    val deliveryScheduleId: String?,
    val deliveryDate: String?,
    val expirationDate: String?,
    val type: String?,
    val fee: DeliveryWindowFeeDto?
)
