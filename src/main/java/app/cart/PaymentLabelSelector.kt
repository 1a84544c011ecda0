/*
 * Builds a label by joining the model's paymentMethod and paymentTerm with no separator.
 */
package app.cart

import ui.model.PaymentMethodsUiModel
import kotlin.jvm.functions.Function1

object PaymentLabelSelector : Function1<PaymentMethodsUiModel, String> {
    override fun invoke(p1: PaymentMethodsUiModel): String {
        return p1.model.paymentMethod + p1.model.paymentTerm
    }
}
