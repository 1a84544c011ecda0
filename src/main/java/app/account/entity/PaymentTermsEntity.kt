/*
 * Holds payment terms as a type and a term period, both required.
 */
package app.account.entity

data class PaymentTermsEntity (
    val type : String,
    val termPeriod : String
)
