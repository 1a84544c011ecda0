/*
 * Maps each payment method to three Android resource ids: a name, a filled icon and an outline
 * icon. UI code can therefore render a method from the enum alone. Most names are string
 * resources, but BANK_SLIP points at a plurals resource, so its name must be resolved with a
 * quantity. The empty companion object lets extension functions be called as
 * PaymentMethod.something.
 */
package app.payment

import com.priratra.beesforce.R

enum class PaymentMethod(
    val nameId: Int,
    val iconId: Int,
    val iconOutlineId: Int,
) {
    BANK_SLIP(R.plurals.financial_payment_method_bank_slip, R.drawable.ic_financial_payment_method_bank_slip, R.drawable.ic_financial_payment_method_bank_slip_outline),
    PIX_AT_DELIVERY(R.string.financial_payment_method_pix_at_delivery, R.drawable.ic_financial_payment_method_pix_at_delivery, R.drawable.ic_financial_payment_method_pix_at_delivery_outline),
    CREDIT(R.string.financial_payment_method_credit, R.drawable.ic_financial_payment_method_credit, R.drawable.ic_financial_payment_method_credit_card_outline),
    CREDIT_CARD_POS(R.string.financial_payment_method_credit_card_pos, R.drawable.ic_financial_payment_method_credit_card_pos, R.drawable.ic_financial_payment_method_credit_card_pos_outline),
    /**
     * Shares the point-of-sale outline icon with CREDIT_CARD_POS.
     */
    CREDIT_CARD_ONLINE(R.string.financial_payment_method_credit_card_online, R.drawable.ic_financial_payment_method_credit_card_online, R.drawable.ic_financial_payment_method_credit_card_pos_outline),
    CHECK(R.string.financial_payment_method_check, R.drawable.ic_financial_payment_method_check, R.drawable.ic_financial_payment_method_check_outline),
    CASH(R.string.financial_payment_method_cash, R.drawable.ic_financial_payment_method_cash, R.drawable.ic_financial_payment_method_cash_outline),
    BANK_TRANSFER(R.string.financial_payment_method_bank_transfer, R.drawable.ic_financial_payment_method_bank_transfer, R.drawable.ic_financial_payment_method_bank_transfer_outline),
    DIRECT_PAY_AT_DELIVERY(R.string.financial_payment_method_direct_pay_at_delivery, R.drawable.ic_financial_payment_method_direct_pay_at_delivery, R.drawable.ic_financial_payment_method_direct_pay_at_delivery_outline),
    /**
     * nameId 0 is not a valid resource id, so callers must check for it before looking up a name.
     * The icons are borrowed from the card methods.
     */
    GENERIC_TYPE(nameId = 0, R.drawable.ic_financial_payment_method_credit_card_online, R.drawable.ic_financial_payment_method_credit_card_pos_outline),

    ;

    companion object;
}
