/*
 * One payment method entry, in which paymentTerm is mutable and is null when the constructor does
 * not set it.
 */
package app.cart.dto

data class PaymentMethodsResponse constructor(
	val paymentMethod: String?,
	var paymentTerm: Int? = null,
	val description: String?,
	val details: String?,
)
