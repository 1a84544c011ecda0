/*
 * Immutable snapshot pairing a GalvaNixState status with payment method models and a selection
 * flag.
 */
package app.galvanix.state

import ui.model.PaymentMethodsUiModel

/**
 * Defaults give an Idle state, no methods, and no selection; the flag is stored separately from
 * the list.
 */
data class GalvaNixPaymentMethodUiState(
    val state: GalvaNixState = GalvaNixState.Idle,
    val paymentMethods: List<PaymentMethodsUiModel> = emptyList(),
    val isAnyPaymentMethodSelected: Boolean = false
)
