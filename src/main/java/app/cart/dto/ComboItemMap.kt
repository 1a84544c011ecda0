/*
 * Copies a free-good availability DTO's source and count into its model.
 */
package app.cart.dto

import app.cart.model.FreeGoodAvailabilityModel

fun FreeGoodAvailabilityDto.toModel(): FreeGoodAvailabilityModel{
    return FreeGoodAvailabilityModel(
        source = source,
        count = count
    )
}
