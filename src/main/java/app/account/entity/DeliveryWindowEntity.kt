/*
 * Holds one stored delivery window, with its optional fee flattened into columns.
 */
package app.account.entity

import androidx.room.Embedded

data class DeliveryWindowEntity(
    val deliveryDate: String,
    val type: String,
    @Embedded
    val fee: FeeEntity?
)
