/*
 * Converts an order record into two domain shapes. OrderPreviewCard shows the delivery date
 * reformatted for the device locale, and Orders keeps the raw date string. Both turn a missing
 * order number or vendor name into an empty string and a missing status into DELIVERED.
 */
package com.dranero.android.crs.model.welnono.v2

import app.locale.LocaleManager
import com.dranero.android.crs.model.welnono.OrderPreviewCard
import com.dranero.android.crs.model.welnono.OrderStatus
import com.dranero.android.crs.model.welnono.Orders

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class OrderDTOV2(
    val orderNumber: String?,
    val orderStatus: OrderStatus?,
    val delivery: Delivery?,
    val vendor: Vendor?
)

fun OrderDTOV2.toDomain(): OrderPreviewCard {
    val date = delivery?.date
    /**
     * The pattern requires three millisecond digits, so a timestamp without the .SSS part fails to
     * parse and ends as an empty deliveredOn.
     */
    val simpleFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    /**
     * The quoted 'Z' is matched literally, so timestamps are read in the zone given by LocaleManager.getLocale(),
     * not as UTC.
     */
    simpleFormat.timeZone = TimeZone.getTimeZone(LocaleManager.getLocale().toString())
    return OrderPreviewCard(
        orderId = this.orderNumber.orEmpty(),
        orderStatus = this.orderStatus ?: OrderStatus.DELIVERED,
        deliveredBy = this.vendor?.displayName.orEmpty(),
        // an unparseable or missing date yields an empty string
        deliveredOn = runCatching {
            // The parsed Date is reformatted in the default locale's SHORT date style, and
            // runCatching turns any parse exception into null.
            date?.let {
                return@let SimpleDateFormat.getDateInstance(
                    SimpleDateFormat.SHORT,
                    Locale.getDefault()
                ).format(
                    simpleFormat.parse(
                        date
                    )
                )
            }
        }.getOrNull().orEmpty()
    )
}

/**
 * deliveredOn is passed through unparsed, so it keeps whatever format the server sent.
 */
fun OrderDTOV2.toOrdersModel(): Orders {
    return Orders(
        id = this.orderNumber.orEmpty(),
        orderStatus = this.orderStatus ?: OrderStatus.DELIVERED,
        deliveredBy = this.vendor?.displayName.orEmpty(),
        deliveredOn = this.delivery?.date.orEmpty()
    )
}
