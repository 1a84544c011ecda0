package app.entity

import androidx.room.DateUtils as g_2
import com.priratra.ontap.datasource.orders.model.OrderModel

/**
 * deliveryDate is converted only when non-null, while placementDate always goes through g_2.m.
 * Items keep their order; an empty list stays empty.
 */
fun OrderEntity.toModel():OrderModel{
    return OrderModel(
       accountId = this.accountId,
        channel= this.channel,
        deliveryDate= this.deliveryDate?.let { g_2.parseDate(it) },
        discount = this.discount,
        orderNumber = this.orderNumber,
        paymentMethod = this.paymentMethod,
        placementDate = g_2.parseDateTime(this.placementDate),
        status = this.status,
        subtotal = this.subtotal,
        tax = this.tax,
        total = this.total,
        items = this.items.map { it.toModel() }.toList(),
        cancellation = this.cancellation.toModel()
    )
}
