/*
 * Holds one cart line item as read by Gson; the JSON key "package", a Kotlin keyword, fills
 * packageSimulation.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class CSItemsDto(
    val platformId: String,
    val name: String,
    val description: String,
    val sku: String,
    val quantity: Int,
    val discountAmount: Float,
    val subtotal: Float,
    val total: Float,
    val inventoryCount: Int,
    @SerializedName("package")
    val packageSimulation: CsPackage,
    val messages: List<String>
)

/**
 * Lets callers use the shorter name ItemsDto for this same type.
 */
typealias ItemsDto = CSItemsDto
