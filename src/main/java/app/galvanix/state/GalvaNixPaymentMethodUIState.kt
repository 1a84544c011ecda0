package app.galvanix.state

import ui.model.PaymentMethodsUiModel

data class GalvaNixPaymentMethodUIState(
    val state: GalvaNixState = GalvaNixState.Idle,
    val paymentMethods: List<PaymentMethodsUiModel> = emptyList(),
    val isAnyPaymentMethodSelected: Boolean = false
)
