/*
 * Backs out of the payment method screen through the fragment's dismiss-and-pop helper.
 */
package com.priratra.ontap.orders.taking.view.fragment

internal class PaymentBackPressHandler(
    private val fragment: GalvaNixPaymentMethodFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) { dismissSnackbarAndPop() }
    }
}
