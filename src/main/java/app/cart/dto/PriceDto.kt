/*
 * Holds package and container prices, either of which may be null. The package price is read from
 * the JSON key package, since package is a Kotlin keyword.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class PriceDto(
    @SerializedName("package")
    val pricePackage: PriceItemDto?,
    val container: PriceItemDto?,
)
