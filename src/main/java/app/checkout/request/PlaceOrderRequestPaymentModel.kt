/*
 * Requires a payment method, while the term, method code and transaction reference may be null.
 */
package app.checkout.request

data class PlaceOrderRequestPaymentModel(
    val paymentMethod: String,
    val paymentTerm: Int?,
    val paymentMethodCode: String? = null,
    val transactionReferenceId: String? = null,
)
