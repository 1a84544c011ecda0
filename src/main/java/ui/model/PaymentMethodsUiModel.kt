/*
 * Pairs one payment method with a flag marking it selected.
 */
package ui.model

import app.cart.model.PaymentMethodModel

data class PaymentMethodsUiModel(
    val model: PaymentMethodModel,
    val isSelected: Boolean
)
