/*
 * Copies each credit field one-to-one into CreditModel2, keeping nulls as they are without
 * defaults.
 */
package app.cart.dto

import app.cart.model.CreditModel2

fun CreditDto.toModel(): CreditModel2 = CreditModel2(
    accountId = accountId,
    balance = balance,
    overdue = overdue,
    available = available,
    paymentTerms = paymentTerms,
    total = total,
    updatedAt = updatedAt,
    consumption = consumption
)
