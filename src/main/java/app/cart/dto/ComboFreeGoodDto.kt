/*
 * Holds one combo free good, with nullable quantity and availability counts.
 */
package app.cart.dto

data class ComboFreeGoodDto(
    val sku: String,
    val name: String,
    val containerDescription: String,
    val packageDescription: String,
    val returnable: Boolean,
    val quantity: Int?,
    val availability: Int?
)
