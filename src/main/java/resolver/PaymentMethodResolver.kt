package resolver

import app.payment.PaymentMethod
import com.priratra.ontap.datasource.account.model.CreditModel

/**
 * Resolves the count a payment method row shows: a bank slip shows its payment term's period
 * (e.g. "28" days); the other methods show none.
 */
class PaymentMethodResolver(private val creditModel: CreditModel) {
    fun resolveIcon(paymentMethod: PaymentMethod): Int? =
        if (paymentMethod == PaymentMethod.BANK_SLIP) creditModel.paymentTerms?.termPeriod?.toIntOrNull() else null
}
