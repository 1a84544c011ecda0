/*
 * Nullable credit account figures; no defaults, so every constructor argument must be given.
 */
package app.cart.dto

data class CreditDto(
    val accountId: String?,
    val balance: Double?,
    val overdue: Double?,
    val available: Double?,
    val paymentTerms: String?,
    val total: Double?,
    val updatedAt: String?,
    val consumption: Double?,
)
