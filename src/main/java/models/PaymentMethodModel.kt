package models

import app.payment.PaymentMethod

/**
 * One row of the financial screen's payment methods: the method and, for a bank slip, its term
 * count (null for the other methods).
 */
data class PaymentMethodModel(
    val paymentMethod: PaymentMethod,
    val count: Int?
)
