/*
 * Holds a free good availability source with an optional count.
 */
package app.cart.dto

data class FreeGoodAvailabilityDto(
    val source: String,
    val count: Int?,
)
