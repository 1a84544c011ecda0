package app.cart.dto

import androidx.room.DateUtils
import app.cart.model.DeliveryWindowsModel
import java.time.format.DateTimeFormatter

// Date strings are parsed into java.time values; missing values stay null.
fun DeliveryWindowsDto.toModel(): DeliveryWindowsModel =
    DeliveryWindowsModel(
        id = this.id,
        deliveryScheduleId = this.deliveryScheduleId,
        deliveryDate = this.deliveryDate?.let { DateUtils.parseDate(it) },
        expirationDate = this.expirationDate
            ?.let { DateUtils.parseUtcDateTime(it, DateTimeFormatter.ISO_DATE_TIME) },
        type = this.type,
        fee = this.fee?.let { it.toModel() }
    )
