/*
 * Wraps one non-null discount amount stored as a float.
 */
package app.cart.dto

data class CSDiscountDto(
    val value: Float
)
