/*
 * A payment option; only paymentTerm is mutable, and it is also nullable.
 */
package app.cart.model

data class PaymentMethodModel(
    val paymentMethod: String,
    var paymentTerm: Int?,
    val description: String,
    val details: String
)
