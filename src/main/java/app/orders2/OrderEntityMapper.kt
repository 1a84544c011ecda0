/*
 * Converts an order model into its storage entity, turning both dates into strings and mapping
 * items and cancellation through their own toEntity extensions.
 */
package app.orders2

import app.entity.OrderEntity
import com.priratra.ontap.datasource.orders.model.OrderModel
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

fun OrderModel.toEntity(): OrderEntity {
    // deliveryDate becomes yyyy-MM-dd or stays null; placementDate is read in the device zone and
    // shifted to UTC, so 14:30 in a UTC+2 zone becomes 12:30:00.000Z.
    return OrderEntity(
        accountId = accountId,
        channel = channel,
        deliveryDate = deliveryDate
            ?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
        discount = discount,
        orderNumber = orderNumber,
        paymentMethod = paymentMethod,
        placementDate = placementDate
            .atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC)
            .toLocalDateTime()
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
        status = status,
        subtotal = subtotal,
        tax = tax,
        total = total,
        items = items.map { it.toEntity() },
        cancellation = cancellation.toEntity()
    )
}
