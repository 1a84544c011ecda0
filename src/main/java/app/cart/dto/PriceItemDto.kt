/*
 * Wraps one nullable price value held as a double.
 */
package app.cart.dto

data class PriceItemDto(
    val value: Double?
)
