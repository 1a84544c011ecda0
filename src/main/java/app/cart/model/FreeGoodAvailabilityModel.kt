/*
 * Free-good availability record pairing a required source with an optional count.
 */
package app.cart.model

data class FreeGoodAvailabilityModel(
    val source: String,
    val count: Int?
)
