/*
 * Order row joined with account fields; @Embedded reads the OrderEntity columns from the same
 * result row, and challengeId and beesAccountId may be null.
 */
package app.entity

import androidx.annotation.Keep
import androidx.room.Embedded

@Keep
data class OrderAndAccountNameEntity (
    @Embedded
    val order: OrderEntity,
    val accountName:String,
    val pocId:String,
    val challengeId:String?,
    val beesAccountId:String?
)
