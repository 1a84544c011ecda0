/*
 * Carries a condition's type and value; either may be null.
 */
package app.cart.dto

data class CSConditionDto(
    val type: String?,
    val value: Float?
)
