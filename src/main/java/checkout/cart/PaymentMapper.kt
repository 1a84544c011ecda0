/*
 * Maps a payment model to its DTO field by field. The method, term, method code and transaction
 * reference are copied unchanged, and no defaults are applied.
 */
package checkout.cart

import app.checkout.request.PlaceOrderRequestPaymentModel

fun PlaceOrderRequestPaymentModel.toDto(): PlaceOrderRequestPaymentDto {
  return PlaceOrderRequestPaymentDto(
    paymentMethod = this.paymentMethod,
    paymentTerm = this.paymentTerm,
    paymentMethodCode = this.paymentMethodCode,
    transactionReferenceId = this.transactionReferenceId,
  )
}
