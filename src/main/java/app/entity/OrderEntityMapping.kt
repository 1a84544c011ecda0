package app.entity

import androidx.room.DateUtils
import com.priratra.ontap.datasource.orders.model.OrderModel

/**
 * deliveryDate is converted only when non-null, while placementDate always goes through DateUtils.parseDateTime.
 * Items keep their order; an empty list stays empty.
 */
fun OrderEntity.toModel():OrderModel{
    return OrderModel(
       accountId = this.accountId,
        channel= this.channel,
        deliveryDate= this.deliveryDate?.let { DateUtils.parseDate(it) },
        discount = this.discount,
        orderNumber = this.orderNumber,
        paymentMethod = this.paymentMethod,
        placementDate = DateUtils.parseDateTime(this.placementDate),
        status = this.status,
        subtotal = this.subtotal,
        tax = this.tax,
        total = this.total,
        items = this.items.map { it.toModel() }.toList(),
        cancellation = this.cancellation.toModel()
    )
}
