/*
 * Pairs a platformId string with an Int quantity; equality compares both fields.
 */
package app.cart.model

data class CartContentModel(
    val platformId: String,
    val quantity: Int
)
