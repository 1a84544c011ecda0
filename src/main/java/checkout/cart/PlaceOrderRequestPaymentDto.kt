/*
 * Holds the payment details. paymentMethod is required; paymentTerm must be passed but may be
 * null; the other two default to null.
 */
package checkout.cart

data class PlaceOrderRequestPaymentDto(
  val paymentMethod: String,
  val paymentTerm: Int?,
  val paymentMethodCode: String? = null,
  val transactionReferenceId: String? = null
)
