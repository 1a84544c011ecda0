/*
 * Zero-argument callback that asks the cart view model for payment methods, passing the current
 * values held by the fragment's accountId and beesAccountId.
 */
package app.ui.callbacks2

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPaymentMethodFragment
import kotlin.jvm.internal.Lambda

class PaymentMethodAction(val paymentFragment: GalvaNixPaymentMethodFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val fragment = paymentFragment
        fragment.cartViewModel.getPaymentMethods(fragment.accountId.value, fragment.beesAccountId.value)
    }
}
