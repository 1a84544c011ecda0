/*
 * Immutable combo item; minimumQuantity and availability are nullable Ints, so callers must
 * null-check before arithmetic.
 */
package app.cart.model

data class ComboItemModel(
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
