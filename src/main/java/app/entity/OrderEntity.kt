/*
 * Room table for orders, keyed by orderNumber; dates are stored as strings that
 * OrderEntity.toModel parses later, and the cancellation is embedded as its own columns.
 */
package app.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "orders")
data class OrderEntity(
    @ColumnInfo("accountId")
    val accountId:String,
    @ColumnInfo("channel")
    val channel:String,
    @ColumnInfo("deliveryDate")
    val deliveryDate:String?,
    @ColumnInfo("discount")
    val discount:Double,
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo("orderNumber")
    val orderNumber:String,
    @ColumnInfo("paymentMethod")
    val paymentMethod:String?,
    @ColumnInfo("placementDate")
    val placementDate:String,
    @ColumnInfo("status")
    val status:String,
    @ColumnInfo("subtotal")
    val subtotal:Double,
    @ColumnInfo("tax")
    val tax:Double,
    @ColumnInfo("total")
    val total:Double,
    @Embedded
    val items:List<ItemEntity>,
    @Embedded
    val cancellation: OrderCancellationEntity
)
