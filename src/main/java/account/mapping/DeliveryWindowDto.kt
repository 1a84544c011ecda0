/*
 * Carries a delivery date, a delivery type name and an optional fee.
 */
package account.mapping

data class DeliveryWindowDto(
    val deliveryDate: String,
    val type: String,
    val fee: FeeDto?
)
