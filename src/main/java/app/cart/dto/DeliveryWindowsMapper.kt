package app.cart.dto

import androidx.room.DateUtils as g_2
import app.cart.model.DeliveryWindowsModel
import java.time.format.DateTimeFormatter

// Date strings are parsed into java.time values; missing values stay null.
fun DeliveryWindowsDto.toModel(): DeliveryWindowsModel =
    DeliveryWindowsModel(
        id = this.id,
        deliveryScheduleId = this.deliveryScheduleId,
        deliveryDate = this.deliveryDate?.let { g_2.parseDate(it) },
        expirationDate = this.expirationDate
            ?.let { g_2.parseUtcDateTime(it, DateTimeFormatter.ISO_DATE_TIME) },
        type = this.type,
        fee = this.fee?.let { it.toModel() }
    )
