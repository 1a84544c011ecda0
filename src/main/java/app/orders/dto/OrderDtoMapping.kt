package app.orders.dto

import androidx.room.DateUtils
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
        deliveryDate?.let { DateUtils.parseDate(it) },
        discount,
        orderNumber,
        paymentMethod,
        DateUtils.parseUtcDateTime(placementDate, DateTimeFormatter.ISO_DATE_TIME),
        status,
        subtotal,
        tax,
        total,
        items.map { it.toModel() }.toList(),
        cancellation?.toModel() ?: OrderCancellationModel(null)
    )
