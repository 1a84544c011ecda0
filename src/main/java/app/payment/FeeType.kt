/*
 * Enumerates two fee kinds, a payment-method fee and a delivery-date fee.
 */
package app.payment

enum class FeeType {
    PAYMENT_METHOD_FEE,
    DELIVERY_DATE_FEE
}
