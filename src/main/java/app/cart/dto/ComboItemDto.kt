/*
 * Describes one combo item; minimumQuantity and availability are nullable, while the other fields
 * are not.
 */
package app.cart.dto

data class ComboItemDto(
    val platformId: String,
    val sku: String,
    val name: String,
    val description: String,
    val minimumQuantity: Int?,
    val packageDescription: String,
    val containerDescription: String,
    val returnable: Boolean,
    val availability: Int?
)
