/*
 * Immutable free-good line within a combo; quantity and availability may be null.
 */
package app.cart.model

data class ComboFreeGoodModel(
    val sku: String,
    val name: String,
    val containerDescription: String,
    val packageDescription: String,
    val returnable: Boolean,
    val quantity: Int?,
    val availability: Int?
)
