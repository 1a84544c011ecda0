/*
 * Holds stored credit details, with payment terms flattened into the same row as columns, and
 * payment methods defaulting to null both in Kotlin and in the column.
 */
package app.account.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class CreditEntity(
    val available: Double?,
    val balance: Double?,
    val overdue: Double?,
    @Embedded
    val paymentTerms: PaymentTermsEntity?,
    @ColumnInfo(defaultValue = "null")
    val paymentMethods: List<String>? = null,
    val total: Double?,
    val classID: Int?,
    val numberFridges: Int?,
    val consumption: Double?
)
