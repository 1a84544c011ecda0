/*
 * Holds a payment terms type and term period, both as non-null strings.
 */
package account.mapping

data class PaymentTermsDto(
    val type: String,
    val termPeriod: String,
)
