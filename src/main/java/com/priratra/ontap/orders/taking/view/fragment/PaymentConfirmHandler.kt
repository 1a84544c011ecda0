/*
 * Confirms the payment choice by publishing the cart view model's selected order to the payment
 * view model, then leaving the screen; with no selection it does nothing.
 */
package com.priratra.ontap.orders.taking.view.fragment

internal class PaymentConfirmHandler(
    private val fragment: GalvaNixPaymentMethodFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val selectedOrder = cartViewModel.selectedOrder
            if (selectedOrder != null) {
                paymentViewModel.value
                    .paymentMethodSelection.value = selectedOrder
                dismissSnackbarAndPop()
            }
        }
    }
}
