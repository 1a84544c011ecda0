/*
 * Maps one payment method, replacing null method, description or details with empty strings, while
 * paymentTerm may stay null.
 */
package app.cart.dto

import app.cart.model.PaymentMethodModel

internal fun PaymentMethodsResponse.toModel() = PaymentMethodModel(
	paymentMethod = paymentMethod.orEmpty(),
	paymentTerm = paymentTerm,
	description = description.orEmpty(),
	details = details.orEmpty(),
)
