package actions

import ui.model.PaymentMethodsUiModel

/**
 * The payment method screen's callbacks: back, a method picked, and confirm.
 */
data class GalvaNixPaymentMethodActions(
    val onBack: () -> Unit,
    val onPaymentMethodSelected: (PaymentMethodsUiModel) -> Unit,
    val onConfirm: () -> Unit,
)
