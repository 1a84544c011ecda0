package app.orders.dto

import java.time.LocalDate
import java.time.LocalDateTime
import app.orders2.OrderCancellationModel
import com.priratra.ontap.datasource.orders.model.OrderModel
import java.time.format.DateTimeFormatter

/**
 * Maps [OrderDto] to [OrderModel]
 */
internal fun OrderDto.toModel() =
    OrderModel(
        accountId,
        channel,
        deliveryDate?.let { LocalDate.parse(it) },
        discount,
        orderNumber,
        paymentMethod,
        LocalDateTime.parse(placementDate, DateTimeFormatter.ISO_DATE_TIME),
        status,
        subtotal,
        tax,
        total,
        items.map { it.toModel() }.toList(),
        cancellation?.toModel() ?: OrderCancellationModel(null)
    )
