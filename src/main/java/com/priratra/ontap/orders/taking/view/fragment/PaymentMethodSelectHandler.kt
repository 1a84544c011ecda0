/*
 * Handles a tap on a payment method by recording it as the selected order and rebuilding the list
 * so that only matching entries are marked selected. A missing or empty list posts a generic error
 * instead and changes nothing.
 */
package com.priratra.ontap.orders.taking.view.fragment

import ui.model.PaymentMethodsUiModel
import errors.ErrorType
import app.galvanix.state.GalvaNixPaymentMethodUiState
import orders.taking.viewmodel.GalvaNixPaymentMethodViewModel

internal class PaymentMethodSelectHandler(
    private val viewModel: GalvaNixPaymentMethodViewModel,
) : (PaymentMethodsUiModel) -> Unit {
    override fun invoke(paymentMethod: PaymentMethodsUiModel) {
        with(viewModel) {
            val state = paymentMethodsState.value?.paymentMethods

            if (state.isNullOrEmpty()) {
                errorEvent.postValue(Pair(ErrorType.GENERIC, false))
            } else {
                selectedOrder = paymentMethod
                paymentMethodsState.value
                    ?.let { uiState: GalvaNixPaymentMethodUiState ->
                        state.map { paymentMethodModel: PaymentMethodsUiModel ->
                            val selectedOrder = paymentMethodModel.model == paymentMethod.model
                            val model = paymentMethodModel.model
                            PaymentMethodsUiModel(model, selectedOrder)
                        }.let { mappedPaymentMethods: List<PaymentMethodsUiModel> ->
                            uiState.copy(
                                paymentMethods = mappedPaymentMethods,
                                isAnyPaymentMethodSelected = true
                            )
                        }
                    }.let { updatedUiState: GalvaNixPaymentMethodUiState? ->
                        paymentMethodsState.value = updatedUiState
                    }
            }
        }
    }
}
