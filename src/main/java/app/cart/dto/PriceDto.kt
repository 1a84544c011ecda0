package app.cart.dto

import com.google.gson.annotations.SerializedName as c_2

/**
 * pricePackage is annotated with "package", a Kotlin keyword that cannot name a property.
 */
data class PriceDto(
    @c_2("package")
    val pricePackage: PriceItemDto?,
    val container: PriceItemDto?,
)
