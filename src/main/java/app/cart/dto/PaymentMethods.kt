/*
 * Wraps a non-null list of payment method entries, and PaymentMethods is an alias for it.
 */
package app.cart.dto

data class PaymentMethodsDto (
	val paymentMethods: List<PaymentMethodsResponse>
)

typealias PaymentMethods = PaymentMethodsDto
