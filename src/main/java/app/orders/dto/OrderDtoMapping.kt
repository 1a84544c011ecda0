package app.orders.dto

import androidx.room.l
import androidx.room.n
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
        deliveryDate?.let { it.l() },
        discount,
        orderNumber,
        paymentMethod,
        placementDate.n(DateTimeFormatter.ISO_DATE_TIME),
        status,
        subtotal,
        tax,
        total,
        items.map { it.toModel() }.toList(),
        cancellation?.toModel() ?: OrderCancellationModel(null)
    )
