/*
 * Holds one cart item as Gson deserializes it; the JSON key "package", a Kotlin keyword, lands in
 * itemPackage.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class ItemDto(
    val id: String,
    val platformId: String,
    val vendorId: String,
    val sku: String,
    val name: String,
    val description: String,
    val availability: Int?,
    @SerializedName("package")
    val itemPackage: ItemPackageDto?,
    val container: Container?,
    val price: PriceDto?,
    val promotions: List<PromotionDto?>?
)
