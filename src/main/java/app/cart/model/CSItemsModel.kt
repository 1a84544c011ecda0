/*
 * One cart line item as read by Gson, with amounts, stock count and package data; the JSON key
 * "package" fills packageSimulation.
 */
package app.cart.model

import com.google.gson.annotations.SerializedName

data class CSItemsModel(
    val platformId: String,
    val name: String,
    val description: String,
    val sku: String,
    val quantity: Int,
    val discountAmount: Float,
    val total: Float,
    val subtotal: Float,
    val inventoryCount: Int,
    @SerializedName("package")
    val packageSimulation: CSPackageModel,
    val messages: List<String>
)

typealias ItemsModel = CSItemsModel
