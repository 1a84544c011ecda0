/*
 * Holds a cart summary's Float amounts; the charges list may be null.
 */
package app.cart.model

data class CSSummaryModel(
    val subtotal: Float,
    val taxAmount: Float,
    val discountAmount: Float,
    val total: Float,
    val charges: List<CSChargeModel>?
)
