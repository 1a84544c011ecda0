/*
 * Pairs a stored account, whose fields Room flattens into the row's columns, with a nullable visit
 * id.
 */
package app.account.entity

import androidx.room.Embedded

data class AccountEntityWithVisitId(
    @Embedded
    val accountEntity: AccountEntity,
    val visitId: String?
)
