/*
 * Delivery window record with every field nullable; the delivery date has no time, while the
 * expiration carries a local date-time.
 */
package app.cart.model

import java.time.LocalDate
import java.time.LocalDateTime

data class DeliveryWindowsModel(
    val id: String?,
    val deliveryScheduleId: String?,
    val deliveryDate: LocalDate?,
    val expirationDate: LocalDateTime?,
    val type: String?,
    val fee: DeliveryWindowFeeModel?
)
