/*
 * Holds a charge's id, type, total and conditions, all nullable.
 */
package app.cart.dto

data class CSChargeDto(
    val id: String?,
    val type: String?,
    val total: Float?,
    val conditions: List<CSConditionDto>?,
)
