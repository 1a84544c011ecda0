package app.cart.dto

import n30.c_2

/**
 * pricePackage is annotated with "package", a Kotlin keyword that cannot name a property.
 */
data class PriceDto(
    @c_2("package")
    val pricePackage: PriceItemDto?,
    val container: PriceItemDto?,
)
