/*
 * Holds nullable credit amounts as strings, plus class, fridge count and consumption.
 */
package account.mapping

data class CreditDto(
    val available: String?,
    val balance: String?,
    val overdue: String?,
    val total: String?,
    val classId: Int?,
    val numberFridges: Int?,
    val consumption: Double?
)
